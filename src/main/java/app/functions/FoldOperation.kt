package app.functions

/** A callback of two arguments, the accumulated value and the next one. */
interface FoldOperation {
    fun invoke(accumulator: Any?, value: Any?): Any?
}
