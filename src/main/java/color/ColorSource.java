package color;

/** A source of reusable colour buffers, as handed out by a {@link ColorProvider}. */
public interface ColorSource {
    /** An int buffer of at least {@code size} entries; it may hold earlier values. */
    int[] acquire(int size);

    /** Gives a buffer back so a later acquire can reuse it. */
    void release(int[] buffer);
}
