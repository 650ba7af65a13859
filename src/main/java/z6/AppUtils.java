package z6;

import android.content.Context;
import android.content.Intent;

/** Starting activities without crashing: the same rule as event.AppUtils, under the name its users import. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Starts the activity; false when no app takes the intent or the start is refused. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        return event.AppUtils.startActivitySafely(context, intent);
    }
}
