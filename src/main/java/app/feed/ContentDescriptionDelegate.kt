package app.feed

import app.iconpack.IconEntry

/**
 * A choice on the icon-shape pages, as the shape button's tag carries it: the shape's name, or an
 * empty name with the icon pack's entry whose mask is used instead.
 */
interface ContentDescriptionDelegate {
    val shapeName: String
    val iconEntry: IconEntry?
}
