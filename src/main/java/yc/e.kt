package yc

import java.io.File

/**
 * An entry of the disk LRU cache (yc.i): clean files [c] and files being written [d]; [e] once
 * readable, [g] the editor writing it now, [f] when it was removed while being edited.
 */
class e(@JvmField val c: List<File>, @JvmField val d: List<File>) {
    @JvmField
    var e: Boolean = false

    @JvmField
    var f: Boolean = false

    @JvmField
    var g: Any? = null
}
