package imageloader.config

/**
 * Keys of the image loader's default extras (Extras.data): how many loads may run at once (a
 * Number, 4 when unset), whether the platform decoder may be used (a Boolean, true when unset) and
 * the decode mode (a DecodeMode, DEFAULT when unset).
 */
object ImageKeys {
    @JvmField
    val MAX_PARALLELISM = "imageloader.max_parallelism"

    @JvmField
    val PLATFORM_DECODER_ENABLED = "imageloader.platform_decoder_enabled"

    @JvmField
    val DECODE_MODE = "imageloader.decode_mode"
}
