package imageloader.config

/** The image loader's extra settings (Extras) under the shrunk name that the defaults use. */
typealias e = Extras
