package iohelpers

import java.io.Closeable
import okio.BufferedSource

/** A source read as zip records are written: numbers little-endian, text as UTF-8. */
class ZipSource(private val source: BufferedSource) : Closeable {
    fun readInt(): Int = source.readIntLe()

    fun readShort(): Short = source.readShortLe()

    fun readLong(): Long = source.readLongLe()

    fun skip(byteCount: Long) = source.skip(byteCount)

    fun readText(byteCount: Int): String = source.readUtf8(byteCount.toLong())

    override fun close() = source.close()
}
