package yc

import app.player.PlayerSession

/**
 * A disk LRU cache. [j] is set where an open file can be deleted, so a detached editor's edit is
 * ended at once.
 */
class i(@JvmField val j: Boolean) {

    /**
     * Ends an edit: unless aborted, each written file replaces the entry's clean one; otherwise the
     * written files are deleted. A removed entry keeps none of its files.
     */
    @Synchronized
    fun b(editor: PlayerSession, abort: Boolean) {
        val entry = editor.owner as e
        check(entry.g === editor)
        for (index in entry.d.indices) {
            val dirty = entry.d[index]
            if (!abort && !entry.f && dirty.exists()) {
                val clean = entry.c[index]
                clean.delete()
                dirty.renameTo(clean)
            } else {
                dirty.delete()
            }
        }
        entry.g = null
        if (entry.f) {
            entry.c.forEach { it.delete() }
        } else {
            entry.e = entry.e || !abort
        }
    }
}
