package feature.flags;

import java.util.Set;

import lb.a0_2;

/**
 * Predefined feature sets organized into main sets (All, Lite)
 * and purpose-based sets (AutoRefresh)
 */
public abstract class FeatureSets {
    /**
     * All features
     */
    public static final Set allFeatures = a0_2.k0(new String[]{
            "3d_wallpaper",
            "complex_animations",
            "particle_effects",
            "lottie_animations",
            "live_wallpaper",
            "side_bar",
            "edit_mode_edit",
            "disable_all_apps",
            "widget_auto_refresh",
            "blur_effects",
            "shadow_effects",
            "news"
    });

    /**
     * Lite features (without 3D wallpaper and particle effects)
     */
    public static final Set liteFeatures = a0_2.k0(new String[]{
            "complex_animations",
            "lottie_animations",
            "live_wallpaper",
            "side_bar",
            "edit_mode_edit",
            "disable_all_apps",
            "widget_auto_refresh",
            "blur_effects",
            "news",
            "shadow_effects"
    });

    /**
     * Auto-refresh related features
     */
    public static final Set autoRefreshFeatures = a0_2.k0(new String[]{
            "widget_auto_refresh"
    });

}
