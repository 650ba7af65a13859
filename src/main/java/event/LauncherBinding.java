package event;

import android.util.SparseArray;

/** The binding variable names of the com.midelor.util data-binding mapper, by id (0: "_all"). */
public final class LauncherBinding {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private LauncherBinding() {
    }
}
