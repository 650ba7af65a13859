package x

/** The default placeholder, error and fallback factory of an image request: it gives no image. */
class f_2 private constructor() : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? = null

    companion object {
        @JvmField
        val a: f_2 = f_2()
    }
}
