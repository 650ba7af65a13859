package codec;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import theme.data.ThemeDataBean;

/**
 * Small helpers of the launcher: null-safe comparison, the store page of a theme, raw text
 * resources, a screen's backdrop, and the style stored for each compose widget.
 */
public final class AdPayloadCodec {
    /** The preferences that hold the style of each compose widget, by widget id. */
    public static final String WIDGET_STYLE_PREFS = "compose_widget_style";

    private AdPayloadCodec() {
    }

    /** Compares two values, a null one ordering before any other. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /** Opens the theme's page in the app store (the web page when no store app is there). */
    public static void openTheme(Context context, ThemeDataBean theme) {
        String pkg = theme.themePackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** The text of a raw resource (UTF-8), or "" when it can't be read. */
    public static String readRawText(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /** Shows the bitmap, stretched, as the backdrop of the screen's root view. */
    public static void applyBitmap(Bitmap bitmap, View root) {
        if (bitmap == null || root == null) return;
        root.setBackground(new BitmapDrawable(root.getResources(), bitmap));
    }

    /** Stores the style (a built-in style name) that the compose widget with this id draws. */
    public static void saveWidgetConfig(Context context, long widgetId, String styleName) {
        prefs(context).edit().putString(String.valueOf(widgetId), styleName).apply();
    }

    /** Gives the compose widget with this id the style that a theme names. */
    public static void applyWidgetStyle(Context context, long widgetId, String styleId) {
        prefs(context).edit().putString(String.valueOf(widgetId), styleId).commit();
    }

    /** The style stored for the compose widget with this id, or null. */
    public static String getWidgetStyle(Context context, long widgetId) {
        return prefs(context).getString(String.valueOf(widgetId), null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(WIDGET_STYLE_PREFS, Context.MODE_PRIVATE);
    }
}
