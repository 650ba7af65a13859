package com.android.customization.model.color;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One colour choice of the picker's colour section: the overlay packages it applies by category
 * (mPackagesByCategory), where it comes from (mSource: "preset", "home_wallpaper",
 * "lock_wallpaper"...), its index among its source's options and its style. It is active when the
 * loader's current settings name the same source and packages.
 */
public abstract class ColorOption {
    public String mTitle;
    public boolean mIsDefault;
    public String mSource = "preset";
    public int mIndex;
    public Object mStyle = "TONAL_SPOT";
    public final Map<String, String> mPackagesByCategory = new HashMap<>();

    /** Whether the entry names a package (keeps entries with a value). */
    public static boolean a(Map.Entry entry) {
        Object value = entry.getValue();
        return value != null && !TextUtils.isEmpty(value.toString());
    }

    /** The packages this option applies, by category; insertTimestamp adds when it was made. */
    public JSONObject getJsonPackages(boolean insertTimestamp) {
        JSONObject json = new JSONObject();
        if (mIsDefault) {
            return json;
        }
        try {
            for (Map.Entry<String, String> entry : mPackagesByCategory.entrySet()) {
                if (a(entry)) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (insertTimestamp) {
                json.put("_applied_timestamp", System.currentTimeMillis());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public String getSource() {
        return mSource;
    }

    public int getIndex() {
        return mIndex;
    }

    public Object getStyle() {
        return mStyle;
    }

    /** Whether the loader's current settings are this option's. */
    public boolean isActive(ColorLoader loader) {
        if (loader == null) {
            return false;
        }
        Map<String, String> current = loader.cache;
        if (mIsDefault) {
            return current.isEmpty();
        }
        if (!TextUtils.equals(mSource, current.get(ColorLoader.SOURCE_KEY))) {
            return false;
        }
        for (Map.Entry<String, String> entry : mPackagesByCategory.entrySet()) {
            if (a(entry) && !TextUtils.equals(entry.getValue(), current.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /** The light and dark schemes that a wallpaper-derived option was built from (else null). */
    public scheme.ColorScheme mLightColorScheme;
    public scheme.ColorScheme mDarkColorScheme;
}
