package com.galnerel.edit.studio.bean

/** A drop or inner shadow; offsets are fractions of the icon size, opacity 0 to 100. */
data class Shadow(
    var enabled: Boolean = false,
    var inStroke: Boolean = false,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var opacity: Float = 50f,
    var radius: Float = 10f,
    var fill: ColorInfo = ColorInfo(mutableListOf("#FF000000")),
) {
    /** The on/off flag under the name the background effect sheet sets. */
    var isEnabled: Boolean
        get() = enabled
        @JvmName("setIsEnabled") set(value) {
            enabled = value
        }
}
