package com.model.s.launcher;

/** Moves the home screen between its states (pages, drawer, overview) for the Launcher it serves. */
public class LauncherStateTransitionAnimation {
    public final Launcher mLauncher;

    public LauncherStateTransitionAnimation(Launcher launcher) {
        mLauncher = launcher;
    }
}
