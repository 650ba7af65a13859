package com.model.s.launcher

/** The dock icon size dialog's seek bar: it settles on the nearest of its marks, as the text size bars do. */
internal typealias LauncherSettingSeekBarListener = SeekBarChangeListener
