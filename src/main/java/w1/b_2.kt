package w1

import java.io.File

/**
 * An entry of the disk cache (w1.c_2): its clean files [c] and the files being written [d], one
 * per index; [e] once it has been written, [f] the editor writing it now.
 */
class b_2(@JvmField val c: Array<File>, @JvmField val d: Array<File>) {
    @JvmField
    var e: Boolean = false

    @JvmField
    var f: Any? = null
}
