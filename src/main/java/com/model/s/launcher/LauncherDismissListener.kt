package com.model.s.launcher

/** The launcher's dialogs close through DismissClickListener; this is the name their callers use. */
typealias LauncherDismissListener = DismissClickListener
