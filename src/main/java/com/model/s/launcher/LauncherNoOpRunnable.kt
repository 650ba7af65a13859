/*
 * Clears the launcher's pending state in mode 0 and does nothing in any other mode.
 */
package com.model.s.launcher

class LauncherNoOpRunnable(val mode: Int) : Runnable {

    private fun runLauncher84() {
        // No-op
    }

    private fun runLauncher114() {
        Launcher.clearPending()
    }

    override fun run() {
        when (this.mode) {
            0 -> runLauncher114()

            else -> runLauncher84()
        }
    }

}
