package util;

import com.model.s.launcher.gesture.ShoveGestureDetector;

/**
 * Argument check of the image code, and the base of the workspace's two-finger vertical move
 * listener: a subclass overrides the parts of the gesture it needs, the others do nothing.
 */
public abstract class AnalyticsHelper {
    /** Returns arg, or throws a NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    public void onShoveEnd(ShoveGestureDetector detector) {
    }
}
