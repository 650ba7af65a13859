/*
 * Concrete binding for the live wallpaper tab screen: it keys three views by id and passes them to
 * ActivityBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/live_wallpaper_tab_activity, in its plainest form: it binds no variable. */
public final class LiveWallpaperTabActivityBinding extends ActivityBinding {
    /**
     * The tab strip maps to slot 1, the action button to 2 and the pager to 3, though the
     * constructor takes the button first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_wallpaper_action_button, 2);
        sViewsWithIds.put(R.id.live_wallpaper_tabs, 1);
        sViewsWithIds.put(R.id.live_wallpaper_view_pager, 3);
    }

    public LiveWallpaperTabActivityBinding(DataBindingComponent bindingComponent, View root, ImageView actionButton, ThemeTab tabView, ViewPager viewPager) {
        super(bindingComponent, root, actionButton, tabView, viewPager);
    }
}
