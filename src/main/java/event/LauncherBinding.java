package event;

import android.util.SparseArray;

/** The com.midelor.util module's binding variable ids and their names: only "_all" (0). */
public final class LauncherBinding {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private LauncherBinding() {
    }
}
