package items

/**
 * A suggested wallpaper in the toolbox's wallpaper carousel: its preview image (handed back as
 * "wallpaper_item" when tapped) and the package it belongs to.
 */
open class WallpaperItem2(@JvmField val wallpaper: String?, @JvmField val pkgName: String?)
