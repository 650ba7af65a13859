package app.image

/** The wallpaper feed's loading placeholder, under the name that WallpaperFeedAdapter uses. */
typealias PlaceholderDrawable = app.imageloader.PlaceholderDrawable
