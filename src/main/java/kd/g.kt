package kd

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that drops what is written to it: a cache entry that can't be written is still written to. */
class g : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
