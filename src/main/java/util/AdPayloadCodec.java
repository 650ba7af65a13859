package util;

import android.content.Context;

/**
 * The widget host's helpers: the style stored for each compose widget (kept with the styles that
 * codec.AdPayloadCodec stores, by widget id) and whether the weather widget may show its icons.
 */
public final class AdPayloadCodec {
    private AdPayloadCodec() {
    }

    /** Whether this build may draw the weather icons; the icon set ships with the app. */
    public static boolean isWeatherIconEnabled(Context context) {
        return true;
    }

    /** The style stored for the compose widget with this id, or null. */
    public static String getWidgetStyle(Context context, int widgetId) {
        return codec.AdPayloadCodec.getWidgetStyle(context, widgetId);
    }

    /** Stores the style that the compose widget with this id draws. */
    public static void setWidgetStyle(Context context, int widgetId, String styleName) {
        codec.AdPayloadCodec.saveWidgetConfig(context, widgetId, styleName);
    }
}
