/*
 * Fills a static map, sized for two entries, with the two native ad layout resources and their
 * keys when the class loads.
 */
package mirevel;

import com.model.s10.launcher.R;

import imageloader.config.Checks;

import java.util.HashMap;

public abstract class AdLayoutRegistry {
    public static final HashMap layouts = new HashMap(2);

    static {
        Checks.registerLayouts(R.layout.gnt_ad_native_layout, layouts, "layout/gnt_ad_native_layout_0", R.layout.gnt_medium_template_view, "layout/gnt_medium_template_view_0");
    }
}
