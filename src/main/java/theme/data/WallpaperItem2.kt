package theme.data

/** The store's wallpaper item under the name the apply task uses: the same class as WallpaperItem3. */
typealias WallpaperItem2 = WallpaperItem3
