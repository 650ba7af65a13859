package com.android.customization.model.color

/**
 * A colour choice made of the launcher's own colours: the foreground colours (icons) and the
 * background colours (the wallpaper's), with the icon pack it goes with and the options grouped
 * under it (colorOptionsChilds). Options of one tag are shown together.
 */
open class ColorCustomOption(
    foregroundColors: List<ColorCustomInfo>?,
    backgroundColors: List<ColorCustomInfo>?,
    title: String?,
) : ColorOption() {
    @JvmField
    val foregroundColors = ArrayList<ColorCustomInfo>()

    @JvmField
    val backgroundColors = ArrayList<ColorCustomInfo>()

    @JvmField
    val colorOptionsChilds = ArrayList<ColorCustomOption>()

    @JvmField
    var iconpack_name: String = ""

    @JvmField
    var tag: String = ""

    init {
        if (foregroundColors != null) this.foregroundColors.addAll(foregroundColors)
        if (backgroundColors != null) this.backgroundColors.addAll(backgroundColors)
        mTitle = title
        mSource = "custom"
    }

    fun getForegroundColors(): List<ColorCustomInfo> = foregroundColors

    fun getBackgroundColors(): List<ColorCustomInfo> = backgroundColors

    fun getTag(): String = tag

    /**
     * One colour entry: its kind ("color_normal" for a plain colour, "line_gradient" for a
     * gradient, "color_source"/"color_custom"/"color_random" for colours taken elsewhere), its
     * colour values and, for a gradient, where each colour stops (0 to 1).
     */
    class ColorCustomInfo @JvmOverloads constructor(
        @JvmField var type: String?,
        colors: IntArray?,
        @JvmField var positions: FloatArray? = null,
    ) {
        @JvmField
        var colors: IntArray = colors ?: IntArray(0)

        fun setColors(colors: IntArray?) {
            this.colors = colors ?: IntArray(0)
        }

        override fun equals(other: Any?): Boolean =
            other is ColorCustomInfo && type == other.type && colors.contentEquals(other.colors) &&
                (positions ?: FloatArray(0)).contentEquals(other.positions ?: FloatArray(0))

        override fun hashCode(): Int = (type?.hashCode() ?: 0) * 31 + colors.contentHashCode()
    }
}
