/*
 * Concrete binding for the online wallpaper detail pager: it registers the ids of seven views and
 * hands every view to WallpaperDetailBinding, storing nothing itself. The static table is filled
 * once, when the class loads, before any constructor can run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/layout_wallpaper_new_detail_activity (the online wallpaper detail pager), in its plainest form: it binds no variable. */
public final class LayoutWallpaperNewDetailActivityBinding extends WallpaperDetailBinding {
    /**
     * Keys are view resource ids and values are slots; androidx data binding's mapBindings places
     * a found view whose id is a key into its array at that slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_app_bar_layout, 8);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_container, 1);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_bottom_view_pager, 4);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_top_space, 2);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_bottom_space, 10);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_header_recycler_view, 3);
        sViewsWithIds.put(R.id.layout_wallpaper_new_detail_activity_bottom_bar_view_pager, 6);
    }

    /**
     * Two ViewPager2 and two plain View parameters sit side by side, so swapping the two pagers or
     * the two spaces still compiles.
     */
    public LayoutWallpaperNewDetailActivityBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appBarLayout, FrameLayout frameLayout, ViewPager2 bottomViewPager, View topSpace, View bottomSpace, CustomRecyclerView headerRecyclerView, ViewPager2 bottomBarViewPager) {
        super(bindingComponent, root, appBarLayout, frameLayout, bottomViewPager, topSpace, bottomSpace, headerRecyclerView, bottomBarViewPager);
    }
}
