package com.model.s.launcher.graphics;

/** Sizes of normalized icons. */
public class IconNormalizer {
    /** The part of an icon's box that a normalized icon fills; the rest is a transparent margin. */
    public static final float S_ICON_RATIO = 0.92f;
}
