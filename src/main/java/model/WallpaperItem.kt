package model

/** The store's wallpaper item under the name the feed and preview views use: the same class as theme.data.WallpaperItem3. */
typealias WallpaperItem = theme.data.WallpaperItem3
