package app.iconpack

/** An entry of the colour icon-pack list; a HeaderListItem is the list's "none" entry, which clears the choice. */
open class IconPackItem
