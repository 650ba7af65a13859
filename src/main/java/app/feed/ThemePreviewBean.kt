package app.feed

import app.iconpack.IconEntry

/**
 * One choice on the icon-shape pages: its label, its picture (a drawable resource), the shape's
 * name ("" for an icon-pack entry) and, for an icon-pack entry, the entry itself.
 */
class ThemePreviewBean @JvmOverloads constructor(
    @JvmField val title: String,
    @JvmField val icon: Int,
    @JvmField val shapeName: String,
    @JvmField val iconEntry: IconEntry? = null,
)
