package zip

/**
 * A zip archive's end of central directory record (or its zip64 form): how many entries the
 * central directory holds, where it starts, and the length of the archive comment.
 */
class EndOfCentralDirectory(
    @JvmField val entryCount: Long,
    @JvmField val centralDirectoryOffset: Long,
    @JvmField val commentLength: Int,
)
