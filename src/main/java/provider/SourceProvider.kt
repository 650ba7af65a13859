package provider

import source.Source

/** Makes the source at an index; flag is passed through to the source. */
interface SourceProvider {
    fun createSource(index: Int, flag: Boolean): Source
}
