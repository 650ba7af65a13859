/*
 * Concrete binding for the wallpaper tab screen: it keys five views by id in a static table and
 * hands all of them to WallpaperTabBinding in one constructor call, storing nothing itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/play_wallpaper_activity, in its plainest form: it binds no variable. */
public final class PlayWallpaperActivityBinding extends WallpaperTabBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallpaper_tabs, 1);
        sViewsWithIds.put(R.id.wallpaper_test_mode_switch, 3);
        sViewsWithIds.put(R.id.wallpaper_view_pager, 5);
        sViewsWithIds.put(R.id.wallpaper_category_button, 6);
        sViewsWithIds.put(R.id.wallpaper_search_button, 2);
    }

    /**
     * categoryButton and searchButton are both ImageView, so the compiler cannot catch a swap
     * between them; their ids map to slots 6 and 2.
     */
    public PlayWallpaperActivityBinding(DataBindingComponent bindingComponent, View root, ThemeTab tabs, SwitchMaterial testToggle, ViewPager viewPager, ImageView categoryButton, ImageView searchButton) {
        super(bindingComponent, root, tabs, testToggle, viewPager, categoryButton, searchButton);
    }
}
