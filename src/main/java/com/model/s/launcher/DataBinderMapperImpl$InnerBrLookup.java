package com.model.s.launcher;

import android.util.SparseArray;

/**
 * Table from binding property id to name, used by convertBrIdToString. The application module's
 * layouts bind no variables, so it holds only "_all" (0).
 */
abstract class DataBinderMapperImpl$InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
