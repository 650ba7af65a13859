package com.galnerel.edit.studio.bean

/** A gloss highlight over the icon; radius -1 to 1, opacity 0 to 100, target as Texture's. */
data class Glossy(
    var enabled: Boolean = false,
    var angle: Float = 0f,
    var radius: Float = 0f,
    var opacity: Float = 30f,
    var target: Int = 0x100,
)
