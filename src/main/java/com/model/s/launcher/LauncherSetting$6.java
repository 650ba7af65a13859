package com.model.s.launcher;

/**
 * A listener inside the settings screen, kept as this$0: the default-launcher prompt whose confirm
 * button (DialogActionListener 0) opens the system's home-app choice and refreshes the row.
 */
public abstract class LauncherSetting$6 {
    public final LauncherSetting this$0;

    protected LauncherSetting$6(LauncherSetting setting) {
        this$0 = setting;
    }
}
