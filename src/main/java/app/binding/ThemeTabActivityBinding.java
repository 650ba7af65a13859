/*
 * Concrete binding for the theme tab layout. A static table pairs six view ids with the numbers 1
 * to 6. The constructor passes the root and the six views unchanged to ThemeTabBinding, which
 * stores them and fills its alias fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_tab_activity, in its plainest form: it binds no variable. */
public final class ThemeTabActivityBinding extends ThemeTabBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // SparseIntArray sorts by key, so the put order is free. Each number appears once.
        sViewsWithIds.put(R.id.indicator_layout, 1);
        sViewsWithIds.put(R.id.theme_test_spinner, 3);
        sViewsWithIds.put(R.id.theme_test_mode_switch, 4);
        sViewsWithIds.put(R.id.theme_sort, 5);
        sViewsWithIds.put(R.id.theme_search, 2);
        sViewsWithIds.put(R.id.viewpage, 6);
    }

    public ThemeTabActivityBinding(DataBindingComponent bindingComponent, View root, ThemeTab tabs, Spinner spinner, SwitchMaterial testModeSwitch, ImageView categoryButton, ImageView themeSearch, ViewPager viewPager) {
        // Views go up by position. categoryButton and themeSearch are both ImageViews, so swapping
        // them would compile but would also swap headerExtra and headerAction.
        super(bindingComponent, root, tabs, spinner, testModeSwitch, categoryButton, themeSearch, viewPager);
    }
}
