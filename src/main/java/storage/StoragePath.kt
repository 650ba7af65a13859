package storage

/** A path of the file system that images are read from: Okio's Path. */
typealias StoragePath = okio.Path
