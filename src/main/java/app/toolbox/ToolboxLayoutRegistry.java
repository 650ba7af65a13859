/*
 * Static lookup from layout tag strings of the form "layout/<name>_0" to the matching toolbox
 * layout resource ids, filled once when the class loads.
 */
package app.toolbox;

import com.model.s10.launcher.R;

import java.util.HashMap;

import imageloader.config.Checks;

public abstract class ToolboxLayoutRegistry {
    public static final HashMap layoutResourceMap;

    static {
        // Sized for the seven layouts registered below.
        HashMap hashMap = new HashMap(7);
        layoutResourceMap = hashMap;
        // Each call is given two resource ids together with their two keys.
        Checks.putLayoutPair(R.layout.toolbox_item_view, hashMap, "layout/toolbox_item_view_0", R.layout.toolbox_lib_activity_layout, "layout/toolbox_lib_activity_layout_0");
        Checks.putLayoutPair(R.layout.toolbox_theme_item, hashMap, "layout/toolbox_theme_item_0", R.layout.toolbox_theme_layout, "layout/toolbox_theme_layout_0");
        Checks.putLayoutPair(R.layout.toolbox_wallpaper_item, hashMap, "layout/toolbox_wallpaper_item_0", R.layout.toolbox_wallpaper_layout, "layout/toolbox_wallpaper_layout_0");
        hashMap.put("layout/toolbox_weather_ios14_widget_layout_0", Integer.valueOf(R.layout.toolbox_weather_ios14_widget_layout));
    }
}
