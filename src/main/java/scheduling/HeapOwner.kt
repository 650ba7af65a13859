package scheduling

/** A heap that holds HeapNode entries (a PriorityHeap that nodes are stored in). */
interface HeapOwner
