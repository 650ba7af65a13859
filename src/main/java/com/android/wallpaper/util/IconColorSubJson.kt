/*
 * Gson maps this record, which pairs a numeric id and an icon pack name with that pack's list of
 * ColorCustomOption entries; the pack name accepts either JSON key.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorSubJson(
    val id: Int,
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    val icon_colors: List<ColorCustomOption>
)
