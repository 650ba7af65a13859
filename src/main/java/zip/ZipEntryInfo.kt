package zip

/** One entry of a zip archive's central directory: where its local header lies in the archive. */
class ZipEntryInfo(@JvmField val offset: Long)
