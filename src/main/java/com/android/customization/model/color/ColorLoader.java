package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Loads and applies the picker's colour choices. cache holds the current colour settings (the
 * overlay package by category, and the source under SOURCE_KEY); it is cleared when the launcher's
 * provider reports a change. key names the provider, resolver talks to it; isCustom tells that the
 * launcher applies colours itself (a preview) rather than through system overlays.
 */
public class ColorLoader {
    public static final String SOURCE_KEY = "android.theme.customization.color_source";
    /** The overlay categories that a colour choice sets; they are cleared before a new one is written. */
    public static final List<String> overlayKeys = Arrays.asList(
            "android.theme.customization.system_palette",
            "android.theme.customization.accent_color");

    public final Context context;
    public final boolean isCustom;
    public final String key;
    public final ContentResolver resolver;
    public final HashMap<String, String> cache = new HashMap<>();

    public ColorLoader(Context context, String key, boolean isCustom) {
        this.context = context;
        this.key = key;
        this.isCustom = isCustom;
        this.resolver = context.getContentResolver();
    }

    /** Colour options waiting to be stored; emptied once a store succeeded. */
    public final java.util.ArrayList<Object> options = new java.util.ArrayList<>();
}
