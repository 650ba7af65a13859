/*
 * Go-button listener for SetDefaultLauncherDialog; all of its behavior comes from Launcher$15.
 */
package com.model.s.launcher

class SetDefaultLauncherGoListener(private val launcher: Launcher, private val dialog: SetDefaultLauncherDialog) : `Launcher$15`(launcher, dialog), SetDefaultLauncherDialog.OnGoButtonOnclickListener
