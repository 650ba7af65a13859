package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/layout_wallpaper_new_detail_activity (the online wallpaper detail pager), in its plainest form: it binds no variable. */
public final class LayoutWallpaperNewDetailActivityBinding extends WallpaperDetailBinding {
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

    public long mDirtyFlags;

    public LayoutWallpaperNewDetailActivityBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appBarLayout, FrameLayout frameLayout, ViewPager2 bottomViewPager, View topSpace, View bottomSpace, CustomRecyclerView headerRecyclerView, ViewPager2 bottomBarViewPager) {
        super(bindingComponent, root, appBarLayout, frameLayout, bottomViewPager, topSpace, bottomSpace, headerRecyclerView, bottomBarViewPager);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Public, so that the theme module's mapper can tie this binding to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
