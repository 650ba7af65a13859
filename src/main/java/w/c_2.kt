package w

/** Finds the size an image is loaded at; [a] keeps the image's original size. */
interface c_2 {
    companion object {
        val a: c_2 = object : c_2 {
            override fun toString(): String = "SizeResolver.ORIGINAL"
        }
    }
}
