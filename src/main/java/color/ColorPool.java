package color;

import java.util.ArrayDeque;

/**
 * A colour source that keeps up to {@code capacity} released buffers for reuse. SHARED is the one
 * pool that every caller of the shared slot gets.
 */
public final class ColorPool implements ColorSource {
    public static final ColorPool SHARED = new ColorPool(4);

    public final int capacity;
    private final ArrayDeque<int[]> free = new ArrayDeque<>();

    public ColorPool(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public synchronized int[] acquire(int size) {
        for (int[] buffer : free) {
            if (buffer.length >= size) {
                free.remove(buffer);
                return buffer;
            }
        }
        return new int[size];
    }

    @Override
    public synchronized void release(int[] buffer) {
        if (buffer != null && free.size() < capacity) {
            free.push(buffer);
        }
    }
}
