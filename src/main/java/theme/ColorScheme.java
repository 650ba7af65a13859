package theme;

import java.util.ArrayList;

/**
 * One color option that the first-run theme picker stores for a theme: its primary and secondary
 * colors (each a ColorCustomOption.ColorCustomInfo, a color type and its ARGB values).
 */
public final class ColorScheme {
    public final ArrayList<Object> primaryColors = new ArrayList<>();
    public final ArrayList<Object> secondaryColors = new ArrayList<>();
}
