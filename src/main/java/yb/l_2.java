package yb;

import kotlin.jvm.functions.Function1;

/** A function of one argument under the name the database statements implement. */
public interface l_2<P, R> extends Function1<P, R> {
}
