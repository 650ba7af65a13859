package com.model.s.launcher;

import android.content.Context;
import android.content.ContextWrapper;

import com.model.s.launcher.util.MainThreadInitializedObject;

/**
 * String and path building shared by many callers: keys, file names and paths are plain
 * concatenations of the parts in the order each method names them.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** first + second, e.g. ("pref_is_like_wallpaper_", "sea") gives "pref_is_like_wallpaper_sea". */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The prefix comes first in the result: (5, "got ") gives "got 5". */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /** (3, 1, "fromIndex: ", " > toIndex: ") gives "fromIndex: 3 > toIndex: 1". */
    public static String concatInts(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    public static String joinPath(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends dir then name to builder and returns the whole builder's text. */
    public static String joinPath(StringBuilder builder, String dir, String name) {
        return builder.append(dir).append(name).toString();
    }

    public static String joinPathWithSuffix(StringBuilder builder, String dir, String name, String suffix) {
        return builder.append(dir).append(name).append(suffix).toString();
    }

    public static String buildPath(StringBuilder builder, String dir, String name) {
        return builder.append(dir).append(name).toString();
    }

    public static String buildPathWithSuffix(StringBuilder builder, String dir, String name, String suffix) {
        return builder.append(dir).append(name).append(suffix).toString();
    }

    public static String appendPath(StringBuilder builder, String dir, String name, String suffix) {
        return builder.append(dir).append(name).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** (2, "temp", ".png") gives "temp2.png". */
    public static String numberedName(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String indexedPath(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    /** (7, "frame_widget_", "_widget_id") gives "frame_widget_7_widget_id". */
    public static String makeKey(long id, String prefix, String suffix) {
        return prefix + id + suffix;
    }

    public static String toKey(StringBuilder builder, String prefix, long id) {
        return builder.append(prefix).append(id).toString();
    }

    public static String join(StringBuilder builder, String prefix, long value) {
        return builder.append(prefix).append(value).toString();
    }

    public static String buildString(StringBuilder builder, String prefix, long value) {
        return builder.append(prefix).append(value).toString();
    }

    /**
     * Left edge that centres an inner extent of size inner in outer, moved by offset:
     * (outer - inner) / divisor + offset. (100, 60, 2, 5) gives 25.
     */
    public static int centerOffset(int outer, int inner, int divisor, int offset) {
        return (outer - inner) / divisor + offset;
    }

    /** One step of a 31-based hash: (seed + hash of value) * multiplier, a null value counting 0. */
    public static int combineHash(int seed, int multiplier, Object value) {
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * The launcher-side activity a view's context belongs to: context wrappers are unwrapped
     * until an {@link ActivityContext} is found. A context that wraps none gives null. The result
     * takes the type that the caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Context> T getActivityContext(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof ActivityContext) {
                return (T) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /**
     * The device profile of the launcher state that appState holds. The state must exist already
     * (the Launcher makes it when it starts).
     */
    public static DeviceProfile getDeviceProfile(MainThreadInitializedObject<LauncherAppState> appState) {
        return appState.getNoCreate().getDynamicGrid().getDeviceProfile();
    }
}
