package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/detail_title_bar_layout (a detail screen's title bar), in its plainest form: it binds no variable. */
public class DetailTitleBarLayoutBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_title_bar_layout_back_icon, 1);
    }

    public long mDirtyFlags;

    public DetailTitleBarLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView backIcon) {
        super((Object) bindingComponent, root, 0);
        this.backIcon = backIcon;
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
