package com.model.s.launcher;

/** A listener of a state transition; Hotseat$2 mode 8 ends the process from its Launcher. */
final class LauncherStateTransitionAnimation$1 {
    final LauncherStateTransitionAnimation this$0;

    LauncherStateTransitionAnimation$1(LauncherStateTransitionAnimation animation) {
        this$0 = animation;
    }
}
