package collection;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

/** Collection checks, and the screen of the app that was resumed last. */
public final class CollectionUtils {
    private static WeakReference<Activity> resumedActivity;

    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /** Told by a screen in its onResume. */
    public static void notifyResume(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    /** The screen that was resumed last, or null when none was or it is gone. */
    public static Activity getResumedActivity() {
        return resumedActivity == null ? null : resumedActivity.get();
    }
}
