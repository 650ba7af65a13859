/*
 * Holds a static map from layout tag strings to layout resource ids for two layouts, filled once
 * at class load by one Checks.put call.
 */
package app.landetia;

import com.model.s10.launcher.R;

import java.util.HashMap;

import imageloader.config.Checks;

public abstract class LayoutKeys {
    public static final HashMap<String, Integer> layoutMap;

    static {
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>(2);
        layoutMap = hashMap;
        Checks.put(R.layout.edit_widget_theme_item, hashMap, "layout/edit_widget_theme_item_0", R.layout.frame_widget_edit_main_layout, "layout/frame_widget_edit_main_layout_0");
    }
}
