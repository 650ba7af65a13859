package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/**
 * The binding that the theme module's mapper builds for layout/mine_tab_activity (the my-items
 * screen). The screen finds its tab strip and pager itself, so the binding holds only the root;
 * plainest form: it binds no variable.
 */
public final class MineTabActivityBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator_layout, 1);
        sViewsWithIds.put(R.id.viewpage, 2);
    }

    public long mDirtyFlags;

    public MineTabActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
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
