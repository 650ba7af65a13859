@file:JvmName("Clings")

package com.model.s.launcher

/**
 * Shows the one-time hint name (a ClingManager name) over the launcher. The hint views are not
 * among this program's files (see ClingRunnable), so the hint counts as shown at once: it is
 * marked dismissed, and later calls find it so.
 */
fun cling(launcher: Launcher, name: String) {
    if (!Launcher.getSharedPrefs(launcher).getBoolean(name, false)) {
        DismissClingThread(launcher, name).start()
    }
}
