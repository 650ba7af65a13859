package w

/** How an image is fitted into the requested size: FILL (cover it) or FIT (fit inside). */
enum class Scale { FILL, FIT }
