package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/wallpaper_preview_bottom_bar_layout (the wallpaper preview's bottom bar), in its plainest form: it binds no variable. */
public final class WallpaperPreviewBottomBarLayoutBinding extends WallpaperBottomBarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallpaper_preview_bottom_bar_layout_download_button, 1);
    }

    public long mDirtyFlags;

    public WallpaperPreviewBottomBarLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, DownloadProgressButton downloadButton) {
        super(bindingComponent, root, rootLayout, downloadButton);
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
