package app.config;

import colors.ColorOptionPair;

/** Reads a colour set's colours by role. */
public final class ColorPairUtil {
    private ColorPairUtil() {
    }

    /** The colour of the role, or defaultColor when the set has no such role or no colour for it. */
    public static int getColor(ColorOptionPair pair, String role, int defaultColor) {
        if (pair == null || role == null) return defaultColor;
        int index = pair.roles.indexOf(role);
        if (index < 0 || index >= pair.colors.size() || pair.colors.get(index) == null) return defaultColor;
        return pair.colors.get(index);
    }

    /**
     * QuickSettingActivity's step that applies a theme's icon config (its icon_adapterN.json asset).
     * Those assets are not in the program and no file tells what the config holds: the plainest
     * form, it does nothing.
     */
    public static void applyIconConfig(android.content.Context context, String json) {
    }
}
