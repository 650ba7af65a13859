package e2

/** The byte-array pool under the name its Kotlin users import: the same type as pool.ArrayPool. */
typealias ArrayPool = pool.ArrayPool
