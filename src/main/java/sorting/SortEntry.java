package sorting;

/** A value with the key it is sorted by. */
public final class SortEntry {
    public final Comparable key;
    public final Object value;

    public SortEntry(Comparable key, Object value) {
        this.key = key;
        this.value = value;
    }
}
