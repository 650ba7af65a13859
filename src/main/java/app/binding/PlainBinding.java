package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings in their plainest form: they bind no variable, so a rebind
 * only clears the pending flag that invalidateAll sets. mDirtyFlags is the field that the theme
 * module's mapper sets on a new binding.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public long mDirtyFlags;

    protected PlainBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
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

    /** Public, so that the modules' mappers can tie a binding to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
