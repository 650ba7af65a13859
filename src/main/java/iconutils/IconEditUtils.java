package iconutils;

import android.content.Context;

import app.config.ConfigStore;

/** Helpers of the icon studio's option screens. */
public final class IconEditUtils {
    private IconEditUtils() {
    }

    /** Called after an option changed the config being edited: the studio redraws its preview. */
    public static void onIconConfigChanged(Context context) {
        ConfigStore.onConfigChanged(context);
    }
}
