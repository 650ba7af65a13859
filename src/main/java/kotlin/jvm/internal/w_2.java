package kotlin.jvm.internal;

/**
 * A Kotlin runtime class under the shrunk name that a Room callback casts its target to; the
 * callers use it only as a type.
 */
public final class w_2 {
}
