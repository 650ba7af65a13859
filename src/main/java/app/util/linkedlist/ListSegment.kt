package app.util.linkedlist

/**
 * A node of a segmented lock-free list: it links to the segment before it, and each kind of
 * segment says when it counts as removed.
 */
abstract class ListSegment(prev: ListSegment?) : LockFreeNode(prev)
