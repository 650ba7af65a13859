package app.imageloader

/** Whether an image loader's cache (memory, disk or network) is used for a request. */
enum class CachePolicy {
    ENABLED,
}
