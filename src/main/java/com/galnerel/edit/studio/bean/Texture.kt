package com.galnerel.edit.studio.bean

/**
 * A texture image (type names the file, e.g. "texture01") laid over the icon. target is a bit
 * mask: 0x1 the logo, 0x100 the background.
 */
data class Texture(
    var enabled: Boolean = false,
    var type: String = "texture01",
    var rotation: Float = 0f,
    var scale: Float = 0.5f,
    var randomRotation: Boolean = false,
    var fillColor: Boolean = false,
    var fill: ColorInfo = ColorInfo(),
    var target: Int = 0x101,
)
