/*
 * Fills, once at class load, one static map that all callers share, keyed by layout tag strings
 * with Integer values, through MapUtils.putPair with layout resource IDs. Each of the eleven calls
 * passes two resource IDs, each followed by its tag, so 22 tags are supplied in all. Every tag is
 * "layout/" followed by the resource name and "_0".
 */
package app.iconedit;

import com.model.s10.launcher.R;

import java.util.HashMap;

import util.MapUtils;

public abstract class DataBindingLayouts {
    /**
     * Capacity 22 is rounded up to a 32-slot table whose resize threshold at the default 0.75 load
     * factor is 24, so the 22 tags fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<>(22);

    static {
        // Arguments go as ID, map, tag, ID, tag; a new layout must follow that order and the "_0"
        // tag format.
        MapUtils.putPair(R.layout.activity_main, layoutNames, "layout/activity_main_0", R.layout.item_icon_config,
                "layout/item_icon_config_0");
        MapUtils.putPair(R.layout.lib_color_edit_bottom_container, layoutNames, "layout/lib_color_edit_bottom_container_0",
                R.layout.lib_color_select_fragment_layout, "layout/lib_color_select_fragment_layout_0");
        MapUtils.putPair(R.layout.lib_decoration_config_bottom_container, layoutNames, "layout/lib_decoration_config_bottom_container_0",
                R.layout.lib_decoration_display_item, "layout/lib_decoration_display_item_0");
        MapUtils.putPair(R.layout.lib_glossy_config_bottom_container, layoutNames, "layout/lib_glossy_config_bottom_container_0",
                R.layout.lib_home_activity_layout, "layout/lib_home_activity_layout_0");
        MapUtils.putPair(R.layout.lib_icon_edit_fragment_container, layoutNames, "layout/lib_icon_edit_fragment_container_0",
                R.layout.lib_icon_edit_item_layout, "layout/lib_icon_edit_item_layout_0");
        MapUtils.putPair(R.layout.lib_icon_preview_layout, layoutNames, "layout/lib_icon_preview_layout_0",
                R.layout.lib_iconpack_select_layout, "layout/lib_iconpack_select_layout_0");
        MapUtils.putPair(R.layout.lib_image_select_container, layoutNames, "layout/lib_image_select_container_0",
                R.layout.lib_item_icon_preview, "layout/lib_item_icon_preview_0");
        MapUtils.putPair(R.layout.lib_logo_blur_bottom_container, layoutNames, "layout/lib_logo_blur_bottom_container_0",
                R.layout.lib_logo_edit_bottom_container, "layout/lib_logo_edit_bottom_container_0");
        MapUtils.putPair(R.layout.lib_long_shadow_bottom_container, layoutNames, "layout/lib_long_shadow_bottom_container_0",
                R.layout.lib_seekbar_container, "layout/lib_seekbar_container_0");
        MapUtils.putPair(R.layout.lib_shadow_bottom_container, layoutNames, "layout/lib_shadow_bottom_container_0",
                R.layout.lib_shape_edit_bottom_container, "layout/lib_shape_edit_bottom_container_0");
        MapUtils.putPair(R.layout.lib_stroke_bottom_container, layoutNames, "layout/lib_stroke_bottom_container_0",
                R.layout.lib_texture_config_bottom_container, "layout/lib_texture_config_bottom_container_0");
    }
}
