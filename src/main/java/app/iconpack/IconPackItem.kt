package app.iconpack

import com.android.customization.model.iconpack.IconPack2Option

/** An entry of the colour icon-pack list: the pack it offers; a HeaderListItem is the list's "none" entry, which clears the choice. */
open class IconPackItem(@JvmField val option: IconPack2Option?) {
    /** The offered pack's package name (its option's name); null for the "none" entry. */
    @JvmField
    val packageName: String? = option?.name
}
