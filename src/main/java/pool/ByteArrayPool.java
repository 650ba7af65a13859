package pool;

import java.util.TreeMap;

/**
 * Keeps byte arrays that a reader has given back, up to maxBytes in all, so the next read of a
 * similar size reuses one instead of allocating.
 */
public final class ByteArrayPool {
    public final int maxBytes;
    private final TreeMap<Integer, java.util.ArrayDeque<byte[]>> free = new TreeMap<>();
    private int currentBytes;

    public ByteArrayPool(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** An array of at least {@code size} bytes: a kept one when there is one, else a new one. */
    public synchronized byte[] get(int size) {
        Integer key = free.ceilingKey(size);
        if (key != null) {
            java.util.ArrayDeque<byte[]> arrays = free.get(key);
            byte[] array = arrays.pop();
            if (arrays.isEmpty()) {
                free.remove(key);
            }
            currentBytes -= array.length;
            return array;
        }
        return new byte[size];
    }

    /** Gives an array back; it is dropped when keeping it would pass maxBytes. */
    public synchronized void put(byte[] array) {
        if (array == null || currentBytes + array.length > maxBytes) {
            return;
        }
        java.util.ArrayDeque<byte[]> arrays = free.get(array.length);
        if (arrays == null) {
            arrays = new java.util.ArrayDeque<>();
            free.put(array.length, arrays);
        }
        arrays.push(array);
        currentBytes += array.length;
    }
}
