package w

/** Finds the size an image is loaded at; [ORIGINAL] keeps the image's original size. */
interface SizeResolver {
    companion object {
        val ORIGINAL: SizeResolver = object : SizeResolver {
            override fun toString(): String = "SizeResolver.ORIGINAL"
        }
    }
}
