package w1

import app.player.PlayerSession
import java.io.File

/** A disk cache in directory [a] with [g] files per entry; editors are PlayerSession's cache form. */
class c_2(@JvmField val a: File, @JvmField val g: Int) {

    companion object {
        /**
         * Ends an edit: unless aborted, each written file replaces the entry's clean one; otherwise
         * the written files are deleted.
         */
        @JvmStatic
        fun a(cache: c_2, editor: PlayerSession, abort: Boolean) {
            synchronized(cache) {
                val entry = editor.owner as b_2
                check(entry.f === editor)
                for (i in 0 until cache.g) {
                    val dirty = entry.d[i]
                    if (!abort && dirty.exists()) {
                        val clean = entry.c[i]
                        clean.delete()
                        dirty.renameTo(clean)
                    } else {
                        dirty.delete()
                    }
                }
                entry.f = null
                entry.e = entry.e || !abort
            }
        }
    }
}
