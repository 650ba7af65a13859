package com.model.s.launcher

/**
 * One group of the bundled launchers.json: the group's name, the packages it lists, and the drawer
 * apps found for those packages.
 */
class LauncherBean(@JvmField val name: String, @JvmField val pkgs: ArrayList<String>) {
    @JvmField
    val apps: ArrayList<ShortcutInfo> = ArrayList()
}
