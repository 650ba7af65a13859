package k2

/** Glide's rewindable buffered stream under the name its Kotlin users import: the same class as stream.RewindableStream. */
typealias RewindableStream = stream.RewindableStream
