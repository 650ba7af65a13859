package app.iconpack

/** The first entry of the colour icon-pack list: choosing it clears the stored pack. */
class HeaderListItem : IconPackItem()
