package w

/** How an image is fitted into the requested size: FILL (cover it) or FIT (fit inside). */
enum class d_2 { FILL, FIT }
