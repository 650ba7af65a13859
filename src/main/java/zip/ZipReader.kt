package zip

/** Helpers of the zip reader. */
object ZipReader {
    /** A zip signature or field as "0x" and its hexadecimal digits, for error messages. */
    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)
}
