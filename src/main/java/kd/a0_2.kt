package kd

/** A sink that writes to a file's stream, under the name the cache editor uses: Okio's Sink. */
typealias a0_2 = okio.Sink
