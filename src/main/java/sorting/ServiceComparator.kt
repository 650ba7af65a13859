package sorting

/** Orders service-loader targets; targets carry no priority here, so the order they come in is kept. */
class ServiceComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = 0
}
