package drawable

/**
 * An app icon read as an adaptive icon (background and foreground layers), under the name the icon
 * studio checks: the icon studio inflates each app's adaptive icon into an AdaptiveIconDrawableCompat.
 */
typealias AdaptiveDrawable = adaptive.AdaptiveIconDrawableCompat
