package imageloader.config

/** The source data of one image (what a request loads), handed to the fetchers registered for it. */
class ImageData(val data: Any) {

    override fun equals(other: Any?): Boolean = other is ImageData && other.data == data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "ImageData($data)"

    companion object {
        /**
         * Key of the default extras telling whether fetchers and decoders found by service loading
         * are added (a Boolean, true when unset).
         */
        @JvmField
        val SERVICE_LOADER_ENABLED = "imageloader.service_loader_enabled"
    }
}
