package drawable

/**
 * An app icon read from the app's adaptive-icon XML, under the name the icon studio tests it by (the
 * studio's app list holds one for each app whose icon is adaptive).
 */
typealias AdaptiveDrawable = adaptive.AdaptiveIconDrawableCompat
