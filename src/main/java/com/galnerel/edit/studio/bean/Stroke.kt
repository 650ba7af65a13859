package com.galnerel.edit.studio.bean

/** An outline; width is a fraction of the icon size. */
data class Stroke(
    var enabled: Boolean = false,
    var width: Float = 0.02f,
    var fill: ColorInfo = ColorInfo(),
)
