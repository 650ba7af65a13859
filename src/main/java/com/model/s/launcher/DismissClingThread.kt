/*
 * Stores true under flag in the launcher's shared preferences off the calling thread; commit
 * blocks only this thread.
 */
package com.model.s.launcher

class DismissClingThread(private val outer: Launcher, private val flag: String) : Thread("dismissClingThread") {
    override fun run() {
        val editor = Launcher.getSharedPrefs(outer).edit()
        editor.putBoolean(flag, true)
        editor.commit()
    }
}
