package util

/** The service-loader targets of the image loader's fetchers; this program registers none. */
object ServiceLoaderTargets {
    @JvmField
    val targets: Lazy<List<Any?>> = lazy { emptyList<Any?>() }
}
