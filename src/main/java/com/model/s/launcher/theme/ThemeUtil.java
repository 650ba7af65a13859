package com.model.s.launcher.theme;

import android.content.Context;
import android.content.res.TypedArray;

/** Colours of the current theme. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** The theme's colorPrimary (android:colorPrimary), or opaque black when the theme has none. */
    public static int getColorPrimary(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            return a.getColor(0, 0xFF000000);
        } finally {
            a.recycle();
        }
    }

    /** Set for themes whose icons (and widgets) take their colours from the wallpaper. */
    public boolean isIconColorAdapterTheme;

    /** The part of an icon that the theme's mask leaves out; emptied when the theme changes. */
    public static final android.graphics.Rect maskOutRect = new android.graphics.Rect();

    /** The theme's icon drawable name for a component; this helper holds no icon list, so none (null). */
    public String getDrawableName(String componentName) {
        return null;
    }
}
