package com.model.s.launcher;

/**
 * A listener inside another object, kept as this$1: the first-run terms view (ActionRunnable 2
 * starts the analytics SDK from its context) or the prime screen (DeferredActionRunnable 0 starts
 * the purchase from it). Its users cast this$1 to the one they hand on.
 */
public abstract class Workspace$25$8 {
    public final Object this$1;

    protected Workspace$25$8(Object outer) {
        this$1 = outer;
    }
}
