package com.android.wallpaper.util;

import java.util.Locale;

/** Text forms of a colour, as colour lists are written out for keys and logs. */
public final class ColorSubScheme {
    private ColorSubScheme() {
    }

    /** The colour's ARGB value in hex without leading zeros (0xFF112233 gives "ff112233"). */
    public static String a(int color) {
        return Integer.toHexString(color);
    }

    /** The colour's RGB part as "#RRGGBB" (0xFF112233 gives "#112233"). */
    public static String c(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    /** The colour's RGB part as "RRGGBB", without the '#' (0xFF112233 gives "112233"). */
    public static String b(int color) {
        return String.format(Locale.US, "%06X", 0xFFFFFF & color);
    }

    /** The colour with its alpha as "#AARRGGBB" (0xFF112233 gives "#FF112233"). */
    public static String d(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    /** The colour's ARGB value as a signed decimal number (0xFF112233 gives "-15654349"). */
    public static String e(int color) {
        return Integer.toString(color);
    }
}
