package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_preview_item (one theme preview picture with its title), in its plainest form: it binds no variable. */
public class ThemePreviewItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView thumbnail;
    public final TextView title;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_preview_item_thumbnail, 1);
        sViewsWithIds.put(R.id.theme_preview_item_title, 2);
    }

    public long mDirtyFlags;

    public ThemePreviewItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, ImageView thumbnail, TextView title) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.title = title;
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
