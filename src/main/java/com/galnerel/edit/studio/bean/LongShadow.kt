package com.galnerel.edit.studio.bean

/** A long (flat) shadow cast at angle degrees (-180 to 180). */
data class LongShadow(
    var enabled: Boolean = false,
    var angle: Float = 45f,
    var opacity: Float = 30f,
    var radius: Float = 0f,
)
