package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/**
 * The binding that the theme module's mapper builds for layout/layout_wp_preview_item, whose
 * views come as an array of roots; its views are found under the first root. Plainest form: it
 * binds no variable.
 */
public final class LayoutWpPreviewItemBinding extends WallpaperPreviewItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wp_preview_item_preview_image, 1);
        sViewsWithIds.put(R.id.layout_wp_preview_item_progress_bar, 2);
    }

    public long mDirtyFlags;

    public LayoutWpPreviewItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0],
                roots[0].findViewById(R.id.layout_wp_preview_item_preview_image),
                roots[0].findViewById(R.id.layout_wp_preview_item_progress_bar));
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
