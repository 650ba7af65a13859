/*
 * Array-backed binary min-heap of HeapNode, ordered by compareTo, where each node records its slot
 * in index and its owning heap. add stores a node at the end and sifts it up. removeAt fills the
 * vacated slot with the last node, sifts that node up or down, then detaches the removed node.
 * swap keeps each moved node's index in step with its slot, which remove relies on to reach a node
 * directly.
 */
package app.util.linkedlist

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import scheduling.HeapNode
import scheduling.HeapOwner

public open class PriorityHeap {

    @Volatile
    private var `_size$volatile` = 0
    @JvmField
    public var heap: Array<HeapNode?>? = null

    public fun add(node: HeapNode) {
        // Nodes are only ever stored in a HeapOwner subclass of this heap
        node.setHeap(this as HeapOwner)
        var h = heap
        // Slots are allocated lazily as 4 and doubled when full, so a fifth add grows the array
        // from 4 to 8.
        if (h == null) {
            h = arrayOfNulls(4)
            heap = h
        } else if (`_size$volatile` >= h.size) {
            val newSize = `_size$volatile` * 2
            h = h.copyOf(newSize)
            heap = h
        }
        val i = `_size$volatile`++
        h[i] = node
        node.index = i
        siftUp(i)
    }

    public fun remove(node: HeapNode) {
        // Only nodes still attached are removed; removeAt clears the heap link, so removing the
        // same node twice does nothing the second time.
        synchronized(this) {
            if (node.getHeap() != null) removeAt(node.index)
        }
    }

    public fun removeAt(i: Int): HeapNode {
        val h = heap!!
        `_size$volatile`--

        var pos = i
        if (pos < `_size$volatile`) {
            swap(pos, `_size$volatile`)
            // A moved-in node smaller than its parent can only go up; otherwise it sifts down,
            // taking the smaller child at each step.
            val parent = (pos - 1) / 2
            if (pos > 0 &&
                h[pos]!!.compareTo(h[parent]!!) < 0) {
                swap(pos, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var child = pos * 2 + 1
                    if (child >= `_size$volatile`) break
                    val h1 = heap!!
                    if (child + 1 < `_size$volatile` &&
                        h1[child + 1]!!.compareTo(h1[child]!!) < 0) {
                        child++
                    }
                    if (h1[pos]!!.compareTo(h1[child]!!) > 0) {
                        swap(pos, child)
                        pos = child
                    } else break
                }
            }
        }

        // After the swap the target sits in the old last slot, which is cleared, and the node gets
        // index -1.
        val removed = h[`_size$volatile`]!!
        removed.setHeap(null)
        removed.index = -1
        h[`_size$volatile`] = null
        return removed
    }

    public fun siftUp(i: Int) {
        var pos = i
        while (pos > 0) {
            val h = heap!!
            val parent = (pos - 1) / 2
            // Stops as soon as the parent is not larger, so equal keys are never swapped.
            if (h[parent]!!.compareTo(h[pos]!!) <= 0) return
            swap(pos, parent)
            pos = parent
        }
    }

    public fun swap(a: Int, b: Int) {
        val h = heap!!
        val tmp = h[a]
        h[a] = h[b]
        h[b] = tmp
        h[a]!!.index = a
        h[b]!!.index = b
    }

    public companion object {
        // Looks up the size field by its compiled name
        @JvmField
        public val sizeUpdater: AtomicIntegerFieldUpdater<PriorityHeap> =
            AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size\$volatile")
    }
}
