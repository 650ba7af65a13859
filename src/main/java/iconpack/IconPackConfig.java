package iconpack;

import android.content.Context;

import java.util.List;

/**
 * The icon theme's widget colours, as the clock widgets ask for them: the theme's own colour set
 * by role when it has one, else one made from its colour scheme.
 */
public final class IconPackConfig {
    private final colors.ColorOptionPair themeColors;

    public IconPackConfig(colors.ColorOptionPair themeColors) {
        this.themeColors = themeColors;
    }

    /**
     * The clock's colour set, roles "surface", "primary", "secondary" and "on_secondary". The
     * theme's own set wins; otherwise, from the scheme's primary colours (lightest first) and dark
     * colours: surface the lightest primary, primary the first dark colour, secondary the middle
     * primary, on_secondary the last dark colour (the darkest primary while there are no dark
     * colours). With no primary colours the set stays empty.
     */
    public ColorOptionPair resolveColorOptions(Context context, List<Integer> primary, List<Integer> dark) {
        ColorOptionPair pair = new ColorOptionPair();
        if (themeColors != null && !themeColors.roles.isEmpty()) {
            pair.roles.addAll(themeColors.roles);
            pair.colors.addAll(themeColors.colors);
            return pair;
        }
        if (primary == null || primary.isEmpty()) {
            return pair;
        }
        int darkest = primary.get(primary.size() - 1);
        boolean hasDark = dark != null && !dark.isEmpty();
        add(pair, "surface", primary.get(0));
        add(pair, "primary", hasDark ? dark.get(0) : darkest);
        add(pair, "secondary", primary.get(primary.size() / 2));
        add(pair, "on_secondary", hasDark ? dark.get(dark.size() - 1) : darkest);
        return pair;
    }

    private static void add(ColorOptionPair pair, String role, int color) {
        pair.roles.add(role);
        pair.colors.add(color);
    }
}
