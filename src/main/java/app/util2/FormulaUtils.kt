@file:JvmMultifileClass
@file:JvmName("FormulaUtilsKt")

package app.util2

/** a * b / c + d. (8, 3, 4, 1) gives 7. */
fun divideAdd(a: Float, b: Float, c: Float, d: Float): Float =
    a * b / c + d

/** d - a * b / c: the mirror of [divideAdd]. (8, 3, 4, 1) gives -5. */
fun divideSubtract(a: Float, b: Float, c: Float, d: Float): Float =
    d - a * b / c

/** a * b * c + d. */
fun multiplyAdd(a: Float, b: Float, c: Float, d: Float): Float =
    multiplyThenAdd(a, b, c, d)

/** a * b / c + d. */
fun mulDivAdd(a: Float, b: Float, c: Float, d: Float): Float =
    divideAdd(a, b, c, d)

/** (c - a * b) / d. */
fun subtractProductDivide(a: Float, b: Float, c: Float, d: Float): Float =
    (c - a * b) / d

/** (to - from) * fraction + start: with start equal to from, the value fraction of the way to to. */
fun lerp(to: Float, from: Float, fraction: Float, start: Float): Float =
    (to - from) * fraction + start

/** (a - b) * c + d. (1, t, x, t) moves from x at t = 0 to 1 at t = 1. */
fun blend(a: Float, b: Float, c: Float, d: Float): Float =
    lerp(a, b, c, d)
