/*
 * Concrete binding for the theme and wallpaper search screen: it keys fourteen views by id and
 * hands them to ThemeSearchBinding. The views cover the search bar, a result list and a tag panel
 * of filter groups.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.views.BackEditText;
import com.welrovan.theme.store.util.FlowLayout;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_lib_search_layout (the theme and wallpaper search screen), in its plainest form: it binds no variable. */
public final class ThemeLibSearchLayoutBinding extends ThemeSearchBinding {
    /**
     * Keys are view ids and values are the slots that data binding's mapBindings fills with the
     * matching views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_lib_search_layout_back_button, 2);
        sViewsWithIds.put(R.id.theme_lib_search_layout_clear_button, 5);
        sViewsWithIds.put(R.id.theme_lib_search_layout_input_edit, 4);
        // Every filter group except colour has its title one slot below its flow layout, e.g.
        // style title 9 and layout 10, shape 12 and 13, life 18 and 19, other 21 and 22; the
        // colour layout at 16 has no title key.
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_color_fl, 16);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_life_fl, 19);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_life_title, 18);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_other_fl, 22);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_other_title, 21);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_shape_fl, 13);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_shape_title, 12);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_style_fl, 10);
        sViewsWithIds.put(R.id.theme_lib_search_layout_pop_filter_style_title, 9);
        sViewsWithIds.put(R.id.theme_lib_search_layout_result_list, 6);
        sViewsWithIds.put(R.id.theme_lib_search_layout_tag_panel, 7);
    }

    /**
     * Five FlowLayout and four TextView parameters alternate by name, so a title or layout passed
     * one position off still compiles and misplaces a filter group.
     */
    public ThemeLibSearchLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView backButton, ImageView clearButton, BackEditText inputEdit, FlowLayout popFilterColorFl, FlowLayout popFilterLifeFl, TextView popFilterLifeTitle, FlowLayout popFilterOtherFl, TextView popFilterOtherTitle, FlowLayout popFilterShapeFl, TextView popFilterShapeTitle, FlowLayout popFilterStyleFl, TextView popFilterStyleTitle, RecyclerView resultList, ScrollView tagPanel) {
        super(bindingComponent, root, backButton, clearButton, inputEdit, popFilterColorFl, popFilterLifeFl, popFilterLifeTitle, popFilterOtherFl, popFilterOtherTitle, popFilterShapeFl, popFilterShapeTitle, popFilterStyleFl, popFilterStyleTitle, resultList, tagPanel);
    }
}
