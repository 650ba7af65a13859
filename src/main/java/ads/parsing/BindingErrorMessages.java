package ads.parsing;

import android.util.Log;

import java.util.List;

/**
 * Message building (binding errors, paths, actions), small layout arithmetic and the log output
 * of raw responses and failures that request callbacks hand on.
 */
public final class BindingErrorMessages {
    private static final String TAG = "BindingErrorMessages";

    private BindingErrorMessages() {
    }

    /** The message comes first: (tag, "... Received: ") gives "... Received: " + tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    /** (3, "Theme") gives "Theme3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** ("sea", ".jpg") gives "sea.jpg". */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String withPrefix(Object value, String message) {
        return message + value;
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    /** ("com.example", ".ACTION_APPLY_THEME") gives "com.example.ACTION_APPLY_THEME". */
    public static String buildAction(String packageName, String suffix) {
        return packageName + suffix;
    }

    /**
     * Rotation code of a video's rotation in degrees: 0 gives 1, 90 gives 2, 180 gives 3 and 270
     * gives 4; any other value counts as 0 degrees.
     */
    public static int rotationOf(int degrees) {
        switch (degrees) {
            case 90:
                return 2;
            case 180:
                return 3;
            case 270:
                return 4;
            default:
                return 1;
        }
    }

    /** x of a grid column: (itemWidth + space) * column + leading. */
    public static int columnOffset(int itemWidth, int space, int column, int leading) {
        return (itemWidth + space) * column + leading;
    }

    /** Cells of a grid: (rows + extraRows) * columns + headerCells. */
    public static int computeRowCount(int rows, int extraRows, int columns, int headerCells) {
        return (rows + extraRows) * columns + headerCells;
    }

    /** Adds the four values to list in order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addAll(int first, int second, int third, int fourth, List list) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    /** A raw response that the callback does not use further; it is only logged. */
    public static void consume(String response) {
        Log.d(TAG, "response: " + response);
    }

    public static void handleMessage(String message) {
        Log.d(TAG, "response: " + message);
    }

    public static void handleError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }

    public static void logMessage(String message) {
        Log.d(TAG, "response: " + message);
    }

    public static void logError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
