package function

/** A callback of one argument: the same contract as app.functions.UnaryFunction, under the name its users import. */
interface UnaryFunction : app.functions.UnaryFunction
