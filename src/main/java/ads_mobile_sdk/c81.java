package ads_mobile_sdk;

import ads.parsing.IntProtoList;
import ads.parsing.ProtoList;

import java.util.Arrays;

/** A growable list of ints inside a message: c is its size. */
public final class c81 extends j_2 implements IntProtoList {
    private int[] values;
    public int c;

    public c81() {
        this(new int[10], 0);
    }

    private c81(int[] values, int size) {
        this.values = values;
        this.c = size;
    }

    /** A copy that can hold capacity ints (never fewer than it holds now). */
    public c81 a(int capacity) {
        return new c81(Arrays.copyOf(values, Math.max(capacity, c)), c);
    }

    /** Adds one int at the end. */
    public void b(int value) {
        if (c == values.length) {
            values = Arrays.copyOf(values, Math.max(10, c * 2));
        }
        values[c++] = value;
        modCount++;
    }

    @Override
    public ProtoList withCapacity(int capacity) {
        return a(capacity);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
        return values[index];
    }

    @Override
    public int size() {
        return c;
    }
}
