package com.android.customization.model.color;

import java.util.Map;

/**
 * A colour option made from one seed colour in one style (tonal spot, spritz, vibrant, expressive):
 * the overlay packages it sets (empty when the seed is the wallpaper's own colour, which makes it
 * the default option), where its seed comes from, its style and index, and the colours it shows
 * in place of its scheme's.
 */
public class StyleColorOption extends ColorOption {
    public final ColorOverrides overrides;

    public StyleColorOption(Map<String, String> packages, boolean seedIsSource, String source, Object style,
            int index, ColorOverrides overrides) {
        mPackagesByCategory.putAll(packages);
        mIsDefault = seedIsSource;
        mSource = source;
        mStyle = style;
        mIndex = index;
        this.overrides = overrides;
    }
}
