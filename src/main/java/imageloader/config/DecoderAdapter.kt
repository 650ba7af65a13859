package imageloader.config

/** A lazy decoder-factory entry of the registry: gives its decoder when first asked. */
class DecoderAdapter(val decoder: Any, val kind: Int) : () -> List<Any> {
    override fun invoke(): List<Any> = listOf(decoder)
}
