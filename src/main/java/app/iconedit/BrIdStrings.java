package app.iconedit;

import android.util.SparseArray;

/** The icon studio module's binding variable ids and their names: its layouts bind no variable, so only "_all" (0) stands. */
public final class BrIdStrings {
    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
        idNames.put(0, "_all");
    }

    private BrIdStrings() {
    }
}
