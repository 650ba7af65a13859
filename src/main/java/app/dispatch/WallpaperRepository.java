package app.dispatch;

import android.util.SparseArray;

/** The wallpaper wall module's binding variable ids and their names: its layouts bind no variable, so only "_all" (0) stands. */
public final class WallpaperRepository {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private WallpaperRepository() {
    }
}
