package helper;

import android.content.Context;

/** Per-widget settings of the launcher-drawn widgets. */
public final class SettingsHelper {
    public static final String WIDGET_PREFS = "widget_cfg_pref_name";

    private SettingsHelper() {
    }

    /** The style chosen for the widget with this id ("pref_widget_type" + id), or null. */
    public static String getWidgetType(Context context, int widgetId) {
        return context.getSharedPreferences(WIDGET_PREFS, Context.MODE_PRIVATE)
                .getString("pref_widget_type" + widgetId, null);
    }

    /** Opens the store's detail screen of a theme (a theme card's tap). */
    public static void startThemeDetail(Context context, theme.data.ThemeDataBean bean) {
        app.codec.AdPayloadCodec.openThemeDetail(context, bean);
    }
}
