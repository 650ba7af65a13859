package com.model.s.launcher;

import android.content.Context;

import java.util.Random;

/**
 * A random pick made once for the settings screen: mid is a random number from 0 up, which the
 * caller reduces to the range it needs (mid % 4 gives one of four).
 */
public final class RanSet {
    public final int mid;

    public RanSet(Context context) {
        mid = new Random().nextInt(Integer.MAX_VALUE);
    }
}
