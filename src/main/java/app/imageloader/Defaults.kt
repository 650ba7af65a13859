package app.imageloader

/** The image loader's fallback settings under the name that its users use (its toString says "Defaults(...)"). */
typealias Defaults = ImageLoaderDefaults
