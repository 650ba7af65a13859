@file:JvmName("DesktopLauncher")

package com.model.s.launcher

import android.content.Context

/**
 * The home screen that runs, as the settings reach it (SettingRunnable shows its hints there): the
 * Launcher that the model shows its items on, or null when none runs.
 */
val mDesktopLauncherContext: Context?
    get() = LauncherAppState.getInstanceNoCreate()?.model?.callbacks as? Launcher
