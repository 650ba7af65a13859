package com.model.s.launcher.util;

import java.util.Arrays;

/** A sorted set of ints kept in a growing array: add keeps the values sorted and unique. */
public class IntSet {
    private int[] mValues = new int[4];
    private int mSize;

    public void add(int value) {
        int index = Arrays.binarySearch(mValues, 0, mSize, value);
        if (index >= 0) return;
        int insert = -index - 1;
        if (mSize == mValues.length) mValues = Arrays.copyOf(mValues, mSize * 2);
        System.arraycopy(mValues, insert, mValues, insert + 1, mSize - insert);
        mValues[insert] = value;
        mSize++;
    }

    public boolean contains(int value) {
        return Arrays.binarySearch(mValues, 0, mSize, value) >= 0;
    }

    public int size() {
        return mSize;
    }

    public boolean isEmpty() {
        return mSize == 0;
    }

    public int[] getArray() {
        return Arrays.copyOf(mValues, mSize);
    }
}
