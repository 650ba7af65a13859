package app.freestyle2;

import android.content.Context;

import java.util.List;

/**
 * Stores a free style widget's settings in "free_style_share_pre", each key starting with the
 * widget id (as the other free style keys do: "12free_style_shape_config").
 */
public final class FreeStyleStorage {
    public static final String PREFS = "free_style_share_pre";

    private FreeStyleStorage() {
    }

    /** The widget's shape as JSON, or "" when it has none. */
    public static void saveShapeConfig(Context context, int widgetId, String json) {
        context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS).edit()
                .putString(widgetId + "free_style_shape_config", json).apply();
    }

    /** The widget's apps, one per slot, each written as its text form and joined with ";". */
    public static void saveAppList(Context context, int widgetId, List<?> apps) {
        StringBuilder sb = new StringBuilder();
        if (apps != null) {
            boolean first = true;
            for (Object app : apps) {
                if (!first) {
                    sb.append(';');
                }
                first = false;
                if (app == null) {
                    continue;
                }
                sb.append(app);
            }
        }
        context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS).edit()
                .putString(widgetId + "free_style_app_list", sb.toString()).apply();
    }
}
