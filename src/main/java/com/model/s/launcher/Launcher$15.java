package com.model.s.launcher;

/** The Launcher's answer to the go button of its set-default dialog (Hotseat$3 mode 10). */
final class Launcher$15 implements SetDefaultLauncherDialog.OnGoButtonOnclickListener {
    final Launcher this$0;
    final SetDefaultLauncherDialog val$dialog;

    Launcher$15(Launcher launcher, SetDefaultLauncherDialog dialog) {
        this$0 = launcher;
        val$dialog = dialog;
    }
}
