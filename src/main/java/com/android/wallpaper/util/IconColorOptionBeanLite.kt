/*
 * Gson maps this record of one icon option; the pack name is read from "icon_pack_name" or
 * "iconpack_name", and @Keep keeps the class through code shrinking.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@Keep
data class IconColorOptionBeanLite(
    @SerializedName(value = "id") val id: String = "0",
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    @SerializedName(value = "pre_method") val pre_method: String = "",
    @SerializedName(value = "icon_shape") val icon_shape: String = ""
)
