package functions;

import kotlin.jvm.functions.Function0;

/** A function of no argument, under the name its users import. */
public interface NoArgFunction extends Function0<Object> {
}
