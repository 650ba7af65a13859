package source

/** Makes the source for the item at index; flag asks for the alternative form of it. */
interface SourceFactory {
    fun createSource(index: Int, flag: Boolean): Source
}
