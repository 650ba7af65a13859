package com.galnerel.edit.studio.bean

/** An outline; width is a fraction of the icon size. */
data class Stroke(
    var enabled: Boolean = false,
    var width: Float = 0.02f,
    var fill: ColorInfo = ColorInfo(),
) {
    /** The on/off flag under the name the background effect sheet sets. */
    var isEnabled: Boolean
        get() = enabled
        @JvmName("setIsEnabled") set(value) {
            enabled = value
        }
}
