package lb

/** Collection builders under the name the icon studio uses. */
object l_2 {
    /** A new modifiable list holding elements in order. */
    @JvmStatic
    fun <T> e(elements: Array<out T>): MutableList<T> = ArrayList(elements.asList())
}
