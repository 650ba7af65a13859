package sorting;

/** An entry ordered by priority, highest first (ItemComparator with a nonzero mode). */
public class SortableItem {
    public int priority;
}
