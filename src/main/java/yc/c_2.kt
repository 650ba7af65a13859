package yc

import app.player.PlayerSession
import java.io.IOException

/** Called when writing a cache file fails: the editor is detached from its entry. */
class c_2(@JvmField val cache: i, @JvmField val editor: PlayerSession) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        synchronized(cache) {
            editor.detach()
        }
    }
}
