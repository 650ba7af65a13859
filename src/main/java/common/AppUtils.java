package common;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import app.task.AppUtils2;

/** Reports of the free-style node requests, and how many preset colors the color section preselects. */
public final class AppUtils {
    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /** A raw server answer, written to the log. */
    public static void reportMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** A failed request: logged and reported to analytics. */
    public static void reportError(Throwable error) {
        Log.e(TAG, "request failed", error);
        MobclickAgent.reportError((Context) null, error);
    }

    /** On the first visit the color section preselects as many preset colors as it lets the user select. */
    public static int getPresetColorCount(Context context) {
        return AppUtils2.getMaxColorSelection(context);
    }

    /** The colour feature's switch: getManager().forContext(ctx) is AppUtils2.from(ctx). */
    public static app.task.AppUtils2 getManager() {
        return app.task.AppUtils2.getInstance();
    }
}
