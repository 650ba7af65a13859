package app.iconpack

/** The first entry of the colour icon-pack list: it offers no pack, and choosing it clears the stored one. */
class HeaderListItem : IconPackItem(null)
