package yb;

import kotlin.jvm.functions.Function0;

/** A function of no arguments under the name the work and widget-config tasks implement. */
public interface a_2<R> extends Function0<R> {
}
