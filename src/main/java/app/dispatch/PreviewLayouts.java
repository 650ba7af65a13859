/*
 * Keeps a static map sized for two entries. It is filled once at class load by passing two layout
 * ids and their layout-name strings to Checks.putPairs.
 */
package app.dispatch;

import com.model.s10.launcher.R;

import imageloader.config.Checks;

import java.util.HashMap;

public abstract class PreviewLayouts {
    public static final HashMap layouts = new HashMap<>(2);

    static {
        Checks.putPairs(R.layout.wallpaper_wall_preview_image_item, layouts, "layout/wallpaper_wall_preview_image_item_0",
                R.layout.wallpaper_wall_preview_layout, "layout/wallpaper_wall_preview_layout_0");
    }
}
