package com.android.customization.model.color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A colour choice made of the launcher's own colours: the foreground colours (icons) and the
 * background colours (the wallpaper's), with the icon pack it goes with and the options grouped
 * under it (colorOptionsChilds). Options of one tag are shown together.
 */
public class ColorCustomOption extends ColorOption {
    public final ArrayList<ColorCustomInfo> foregroundColors = new ArrayList<>();
    public final ArrayList<ColorCustomInfo> backgroundColors = new ArrayList<>();
    public final ArrayList<ColorCustomOption> colorOptionsChilds = new ArrayList<>();
    public String iconpack_name = "";
    public String tag = "";

    public ColorCustomOption(List<ColorCustomInfo> foregroundColors, List<ColorCustomInfo> backgroundColors, String title) {
        if (foregroundColors != null) this.foregroundColors.addAll(foregroundColors);
        if (backgroundColors != null) this.backgroundColors.addAll(backgroundColors);
        this.mTitle = title;
        this.mSource = "custom";
    }

    public List<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public List<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    /** One colour entry: its kind ("color_normal" for a plain colour) and its colour values. */
    public static class ColorCustomInfo {
        public String type;
        public int[] colors;

        public ColorCustomInfo(String type, int[] colors) {
            this.type = type;
            this.colors = colors == null ? new int[0] : colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors == null ? new int[0] : colors;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ColorCustomInfo)) return false;
            ColorCustomInfo other = (ColorCustomInfo) o;
            return String.valueOf(type).equals(String.valueOf(other.type)) && Arrays.equals(colors, other.colors);
        }

        @Override
        public int hashCode() {
            return String.valueOf(type).hashCode() * 31 + Arrays.hashCode(colors);
        }
    }
}
