package imageloader.config

/** The image loader's extra settings, by key; b is the empty set. */
data class e(val data: Map<Any, Any>) {
    companion object {
        @JvmField
        val b = e(emptyMap())
    }
}
