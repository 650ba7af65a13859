package com.galnerel.edit.studio.bean

/** A shift as a fraction of the icon size (-0.5 to 0.5 on the sliders). */
data class Offset(
    var dx: Float = 0f,
    var dy: Float = 0f,
)
