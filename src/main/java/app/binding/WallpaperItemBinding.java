/*
 * Binding for a wallpaper list item that passes its five views up to WallpaperItemBindingBase and
 * holds no variables. Its state is one dirty flag guarded by the instance lock: invalidateAll
 * raises it to 1 before requestRebind, executeBindings lowers it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

public final class WallpaperItemBinding extends WallpaperItemBindingBase {

    /**
     * Static map from the item's view ids to indices 1 to 5, built once by the static block when
     * the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public WallpaperItemBinding(DataBindingComponent bindingComponent, View root, ImageView item,
                                TextView textView, ImageView like, ImageView imageView7, LinearLayout linearLayout) {
        super(bindingComponent, root, item, textView, like, imageView7, linearLayout);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock before requestRebind makes hasPendingBindings report
        // true until executeBindings runs.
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
        sViewsWithIds.put(R.id.wallpaper_item, 1);
        sViewsWithIds.put(R.id.prime_icon, 2);
        sViewsWithIds.put(R.id.wallpaper_like, 3);
        sViewsWithIds.put(R.id.like_icon, 4);
        sViewsWithIds.put(R.id.like_num, 5);
    }
}
