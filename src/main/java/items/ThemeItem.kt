package items

/**
 * A suggested theme in the toolbox's theme carousel: its name (handed back as "theme_item" when
 * tapped) and the preview image's URL.
 */
open class ThemeItem(@JvmField val theme: String?, @JvmField val imgUrl: String?)
