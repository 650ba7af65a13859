package com.galnerel.edit.studio.bean

/** The foreground: the app's (or the chosen pack's) icon, placed and styled on the plate. */
data class Logo(
    var rotation: Float = 0f,
    var offset: Offset = Offset(),
    var size: Float = 0.75f,
    var colors: MutableList<ColorInfo> = mutableListOf(),
    var stroke: Stroke = Stroke(),
    var shadow: Shadow = Shadow(),
    var innerShadow: Shadow = Shadow(),
    var longShadow: LongShadow = LongShadow(),
    var blur: Blur = Blur(),
    /** How the foreground is drawn, by the index of the option-sheet's mode dialog (0: outline only). */
    var mode: Int = 0,
)
