package imageloader.config

/**
 * The image loader's parts, in the order they are tried: interceptors, mappers and keyers (each
 * with the data class it serves), and the fetcher and decoder factories, made when first needed.
 */
class ComponentRegistry(
    val interceptors: List<Any?>,
    val mappers: List<Any?>,
    val keyers: List<Any?>,
    val lazyFetcherFactories: List<Any?>,
    val lazyDecoderFactories: List<Any?>,
)
