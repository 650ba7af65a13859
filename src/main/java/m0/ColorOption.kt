package m0

/** The colour option of the customization picker under its shrunk name (same class). */
typealias ColorOption = com.android.customization.model.color.ColorOption
