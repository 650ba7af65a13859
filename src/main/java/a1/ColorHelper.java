package a1;

import android.content.Context;

import app.task.AppUtils2;

/** The icon colour section's limits. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** How many icon colours may be chosen at once. */
    public static int getMaxColorCount(Context context) {
        return AppUtils2.getMaxColorSelection(context);
    }

    /** The colour feature's switch is AppUtils2's: getInstance().getConfig(ctx) is AppUtils2.from(ctx). */
    public static AppUtils2 getInstance() {
        return AppUtils2.getInstance();
    }
}
