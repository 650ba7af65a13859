/*
 * Wraps an untyped key-value map of loader options; EMPTY holds no entries.
 */
package imageloader.config

data class Extras(val data: Map<*, *>) {

    companion object {
        @JvmField
        val EMPTY = Extras(emptyMap<Any, Any>())
    }
}
