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

    public long mDirtyFlags;

    public PlayWallpaperActivityBinding(DataBindingComponent bindingComponent, View root, ThemeTab tabs, SwitchMaterial testToggle, ViewPager viewPager, ImageView categoryButton, ImageView searchButton) {
        super(bindingComponent, root, tabs, testToggle, viewPager, categoryButton, searchButton);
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
