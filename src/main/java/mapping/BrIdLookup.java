package mapping;

import android.util.SparseArray;

/** The theme module's binding variable ids and their names: its layouts bind no variable, so only "_all" (0) stands. */
public final class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }

    private BrIdLookup() {
    }
}
