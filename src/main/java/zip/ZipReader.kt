package zip

import fileio.FilePath
import iohelpers.PathHelpers
import iohelpers.ZipSource
import java.io.IOException

/** Helpers of the zip reader. */
object ZipReader {
    /** A zip signature or field as "0x" and its hexadecimal digits, for error messages. */
    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    /**
     * Reads one central directory header: checks its signature, refuses encrypted entries, and
     * takes the local header offset (from the zip64 extra field when the 32-bit one is full) and the
     * entry's path.
     */
    @JvmStatic
    fun readEntry(source: ZipSource): ZipEntryInfo {
        val signature = source.readInt()
        if (signature != 0x02014b50) {
            throw IOException("bad zip: expected " + hex(0x02014b50) + " but was " + hex(signature))
        }
        // Versions made by and needed.
        source.skip(4L)
        val bitFlag = source.readShort().toInt() and 0xffff
        if (bitFlag and 1 != 0) {
            throw IOException("unsupported zip: general purpose bit flag=" + hex(bitFlag))
        }
        // Compression method, time, date and CRC.
        source.skip(10L)
        val compressedSize = source.readInt().toLong() and 0xffffffffL
        val size = source.readInt().toLong() and 0xffffffffL
        val nameSize = source.readShort().toInt() and 0xffff
        val extraSize = source.readShort().toInt() and 0xffff
        val commentSize = source.readShort().toInt() and 0xffff
        // Disk number start, internal and external attributes.
        source.skip(8L)
        var offset = source.readInt().toLong() and 0xffffffffL
        val name = source.readText(nameSize)
        if (name.indexOf('\u0000') != -1) {
            throw IOException("bad zip: filename contains 0x00")
        }

        var extraRead = 0
        while (extraRead + 4 <= extraSize) {
            val headerId = source.readShort().toInt() and 0xffff
            val dataSize = source.readShort().toInt() and 0xffff
            extraRead += 4
            if (extraRead + dataSize > extraSize) {
                throw IOException("bad zip: truncated extra field")
            }
            var dataRead = 0
            if (headerId == 1) {
                // The zip64 values stand in the order of the 32-bit fields that are full.
                if (size == 0xffffffffL && dataRead + 8 <= dataSize) {
                    source.readLong()
                    dataRead += 8
                }
                if (compressedSize == 0xffffffffL && dataRead + 8 <= dataSize) {
                    source.readLong()
                    dataRead += 8
                }
                if (offset == 0xffffffffL && dataRead + 8 <= dataSize) {
                    offset = source.readLong()
                    dataRead += 8
                }
            }
            source.skip((dataSize - dataRead).toLong())
            extraRead += dataSize
        }
        source.skip((extraSize - extraRead).toLong())
        source.readText(commentSize)

        val path = PathHelpers.toPath("/$name", true)
        return ZipEntryInfo(offset, path, name.endsWith("/"))
    }

    /**
     * The entries by path, parents before children; a path listed twice keeps its first entry, and
     * a directory that holds entries but has none of its own gets one.
     */
    @JvmStatic
    fun buildIndex(entries: List<ZipEntryInfo>): Map<FilePath, ZipEntryInfo> {
        val index = java.util.TreeMap<FilePath, ZipEntryInfo>()
        val synthesized = java.util.TreeSet<FilePath>()
        for (entry in entries) {
            if (index.putIfAbsent(entry.path, entry) != null) {
                if (synthesized.remove(entry.path)) {
                    index[entry.path] = entry
                }
                continue
            }
            var child = entry.path.path
            var slash = child.lastIndexOf('/')
            while (slash > 0) {
                val parent = FilePath(child.substring(0, slash))
                if (index.putIfAbsent(parent, ZipEntryInfo(-1L, parent, true)) != null) {
                    break
                }
                synthesized.add(parent)
                child = parent.path
                slash = child.lastIndexOf('/')
            }
        }
        return index
    }
}
