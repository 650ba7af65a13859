package scheduling

/**
 * An entry of a priority heap: it knows the heap that holds it (null once removed) and its slot
 * there (-1 once removed), and orders itself against other entries, smallest first.
 */
interface HeapNode : Comparable<HeapNode> {
    fun setHeap(heap: HeapOwner?)

    fun getHeap(): HeapOwner?

    var index: Int
}
