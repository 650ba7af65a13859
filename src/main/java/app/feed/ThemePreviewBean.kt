package app.feed

import app.iconpack.IconEntry

/**
 * One choice on the icon-shape pages: its label, its picture (a drawable resource id, or the icon
 * pack entry's Drawable), the shape's name ("" for an icon-pack entry) and, for an icon-pack entry,
 * the entry itself.
 */
class ThemePreviewBean @JvmOverloads constructor(
    @JvmField val title: String,
    @JvmField val icon: Any,
    @JvmField val shapeName: String,
    @JvmField val iconEntry: IconEntry? = null,
)
