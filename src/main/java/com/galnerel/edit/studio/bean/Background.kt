package com.galnerel.edit.studio.bean

/** The plate behind the logo: its shape by name, placement, fill and effects. */
data class Background(
    var shape: String = "squircle",
    var rotation: Float = 0f,
    var offset: Offset = Offset(),
    var size: Float = 1f,
    var fill: ColorInfo? = ColorInfo(),
    var stroke: Stroke = Stroke(),
    var shadow: Shadow = Shadow(),
    var innerShadow: Shadow = Shadow(),
)
