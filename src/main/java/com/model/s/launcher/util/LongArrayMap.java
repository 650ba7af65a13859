/*
 * Adds a key check, a copy into a new LongArrayMap and a walk over values to LongSparseArray,
 * which keeps its keys sorted, so values come in ascending key order.
 */
package com.model.s.launcher.util;

import android.util.LongSparseArray;

import java.util.Iterator;

/** A map from long ids to values that can be walked over its values. */
public class LongArrayMap<E> extends LongSparseArray<E> implements Iterable<E> {
    public boolean containsKey(long key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public LongArrayMap<E> clone() {
        LongArrayMap<E> copy = new LongArrayMap<>();
        // Copies entry by entry; the copy holds the same value objects.
        for (int i = 0; i < size(); i++) {
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int mNext = 0;

            @Override
            public boolean hasNext() {
                // size() is read on each check, so entries added or removed mid-walk change what
                // the walk returns.
                return mNext < size();
            }

            @Override
            public E next() {
                return valueAt(mNext++);
            }
        };
    }
}
