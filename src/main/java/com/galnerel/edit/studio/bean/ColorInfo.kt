package com.galnerel.edit.studio.bean

/**
 * A fill: one colour (type 0, "Normal") or a two-stop linear (1) or radial (2) gradient. hexCode
 * holds the "#AARRGGBB" stops; colorSource tells per stop whether the colour is fixed or taken
 * from the app icon. startPoints is the linear gradient's start (x, y) when it holds two values.
 * opacity is 0 to 100.
 */
data class ColorInfo(
    var hexCode: MutableList<String> = mutableListOf("#FFFFFFFF"),
    var colorSource: MutableList<String> = mutableListOf(FIXED),
    var type: Int = 0,
    var angle: Float = 0f,
    var startPoints: FloatArray = floatArrayOf(),
    var radius: Float = 0f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var opacity: Float = 100f,
) {
    companion object {
        const val FIXED = "fixed"
        const val SOURCE = "source"
    }
}
