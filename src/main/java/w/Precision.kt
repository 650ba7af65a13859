package w

/** How exactly an image must match the requested size: EXACT, or INEXACT when a larger or smaller one will do. */
enum class Precision { EXACT, INEXACT }
