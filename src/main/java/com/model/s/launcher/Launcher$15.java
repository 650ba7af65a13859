package com.model.s.launcher;

/** The go listener of the Launcher's set-default dialog: the launcher and the dialog it shows. */
public class Launcher$15 implements SetDefaultLauncherDialog.OnGoButtonOnclickListener {
    public final Launcher this$0;
    public final SetDefaultLauncherDialog val$dialog;

    public Launcher$15(Launcher launcher, SetDefaultLauncherDialog dialog) {
        this$0 = launcher;
        val$dialog = dialog;
    }
}
