package com.model.s.launcher;

/** A listener of the Launcher whose delayed action opens the launcher settings (ActionRunnable 0). */
public abstract class Launcher$39 {
    public final Launcher this$0;

    protected Launcher$39(Launcher launcher) {
        this$0 = launcher;
    }
}
