package com.galnerel.edit.studio.bean

/** A blurred copy of the logo behind it. */
data class Blur(
    var enabled: Boolean = false,
    var angle: Float = 0f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var size: Float = 0.1f,
)
