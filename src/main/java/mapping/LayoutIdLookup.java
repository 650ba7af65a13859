/*
 * Maps each layout tag string to its layout resource id, so the theme module's mapper can turn the
 * tag found on an inflated root into the layout to bind. The map is filled once when the class
 * initializes and is only read after that.
 */
package mapping;

import com.model.s10.launcher.R;

import java.util.HashMap;

/** The theme module's layout tags ("layout/NAME_0") and the layout each one names, as its mapper looks them up. */
public final class LayoutIdLookup {
    /**
     * The initial capacity of 25 matches the number of entries below; looking up a tag that is not
     * listed returns null.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(25);

    static {
        // Each key is "layout/" plus the layout name plus "_0", so "layout/theme_more_item_0"
        // gives R.layout.theme_more_item. The order of the puts does not matter, because each key
        // is distinct.
        sKeys.put("layout/detail_title_bar_layout_0", R.layout.detail_title_bar_layout);
        sKeys.put("layout/icon_shape_item_0", R.layout.icon_shape_item);
        sKeys.put("layout/layout_wallpaper_new_detail_activity_0", R.layout.layout_wallpaper_new_detail_activity);
        sKeys.put("layout/layout_wp_detail_fragment_0", R.layout.layout_wp_detail_fragment);
        sKeys.put("layout/layout_wp_preview_item_0", R.layout.layout_wp_preview_item);
        sKeys.put("layout/live_wallpaper_tab_activity_0", R.layout.live_wallpaper_tab_activity);
        sKeys.put("layout/mine_tab_activity_0", R.layout.mine_tab_activity);
        sKeys.put("layout/play_wallpaper_activity_0", R.layout.play_wallpaper_activity);
        sKeys.put("layout/set_wallpaper_activity_0", R.layout.set_wallpaper_activity);
        sKeys.put("layout/simple_store_layout_0", R.layout.simple_store_layout);
        sKeys.put("layout/theme_detail_layout_0", R.layout.theme_detail_layout);
        sKeys.put("layout/theme_feed_view_0", R.layout.theme_feed_view);
        sKeys.put("layout/theme_latest_view_item_0", R.layout.theme_latest_view_item);
        sKeys.put("layout/theme_lib_search_layout_0", R.layout.theme_lib_search_layout);
        sKeys.put("layout/theme_more_item_0", R.layout.theme_more_item);
        sKeys.put("layout/theme_pre_item_0", R.layout.theme_pre_item);
        sKeys.put("layout/theme_preview_config_layout_0", R.layout.theme_preview_config_layout);
        sKeys.put("layout/theme_preview_item_0", R.layout.theme_preview_item);
        sKeys.put("layout/theme_preview_layout_0", R.layout.theme_preview_layout);
        sKeys.put("layout/theme_tab_activity_0", R.layout.theme_tab_activity);
        sKeys.put("layout/wallpaper_category_view_0", R.layout.wallpaper_category_view);
        sKeys.put("layout/wallpaper_each_category_activity_0", R.layout.wallpaper_each_category_activity);
        sKeys.put("layout/wallpaper_feed_item_view_0", R.layout.wallpaper_feed_item_view);
        sKeys.put("layout/wallpaper_latest_view_list_0", R.layout.wallpaper_latest_view_list);
        sKeys.put("layout/wallpaper_preview_bottom_bar_layout_0", R.layout.wallpaper_preview_bottom_bar_layout);
    }

    /**
     * Holds only static data, so no instance is ever made.
     */
    private LayoutIdLookup() {
    }
}
