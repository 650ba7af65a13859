/*
 * Binding for a wallpaper list screen that gives ProgressListBinding its ProgressBar and ListView.
 * There are no variables or observed fields, so mDirtyFlags alone records whether a rebind is
 * pending: 1 after invalidateAll, 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

public final class WallpaperListBinding extends ProgressListBinding {

    /**
     * Maps the list and progress view ids to indices 1 and 2; the static block fills it at class
     * load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public WallpaperListBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, ListView recyclerView) {
        super(bindingComponent, root, progressBar, recyclerView);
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
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // with, so the 64-bit value is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        return true;
    }

    static {
        sViewsWithIds.put(R.id.wallpaper_list, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    /** Public, so that the theme module's mapper can tie this binding to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
