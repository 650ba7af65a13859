package com.model.s.launcher;

/** A listener of the first-run terms view; ActionRunnable 2 starts the analytics SDK from its context. */
public abstract class Workspace$25$8 {
    public final LauncherLoadingTermsView this$1;

    protected Workspace$25$8(LauncherLoadingTermsView terms) {
        this$1 = terms;
    }
}
