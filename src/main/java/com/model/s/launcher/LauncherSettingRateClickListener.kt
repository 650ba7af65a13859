package com.model.s.launcher

/** The settings rate dialog's "rate" button: the rate action, then the dialog closes. */
internal typealias LauncherSettingRateClickListener = RateDialogClickListener
