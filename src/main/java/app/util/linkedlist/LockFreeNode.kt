/*
 * Base for nodes of a doubly linked list that is changed without locks, with next and prev swapped
 * through atomic field updaters and a next slot holding BaseFragment.CLOSED read as no successor.
 * unlink walks to the nearest live neighbours, points them at each other and repeats until neither
 * was removed meanwhile.
 */
package app.util.linkedlist

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeNode(prev: ListSegment?) {

    companion object {

        @JvmStatic
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next\$volatile")!!

        @JvmStatic
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev\$volatile")!!
    }

    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    fun getNext(): LockFreeNode? {
        val next = nextUpdater.get(this)
        if (next === BaseFragment.CLOSED) {
            return null
        }
        return next as LockFreeNode?
    }

    fun unlink() {

        // A node whose next is null or CLOSED is the tail and is never unlinked.
        if (getNext() == null) return

        while (true) {

            var prevNode = prevUpdater.get(this) as LockFreeNode?
            while (prevNode != null && prevNode.isRemoved()) {
                prevNode = prevUpdater.get(prevNode) as LockFreeNode?
            }

            var nextNode = getNext()!!
            while (nextNode.isRemoved()) {
                // The walk stops at the tail even when it is removed, so nextNode is never null.
                val next = nextNode.getNext() ?: break
                nextNode = next
            }

            // link the next alive node back to the previous alive node, keeping a cleared prev cleared
            while (true) {
                val oldPrev = prevUpdater.get(nextNode)
                val newPrev = if (oldPrev == null) null else prevNode
                if (prevUpdater.compareAndSet(nextNode, oldPrev, newPrev)) break
            }
            if (prevNode != null) {
                nextUpdater.set(prevNode, nextNode)
            }

            // retry while a neighbour was removed concurrently
            if (nextNode.isRemoved() && nextNode.getNext() != null || prevNode != null && prevNode.isRemoved()) {
                continue
            }
            return
        }
    }

    abstract fun isRemoved(): Boolean
}
