package app.functions

/** A callback of one argument. */
interface UnaryFunction {
    fun invoke(value: Any?): Any?
}
