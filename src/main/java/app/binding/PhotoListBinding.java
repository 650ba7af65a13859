/*
 * Concrete binding over RecyclerLayoutBinding with no variables or observed fields, so all binding
 * work reduces to one dirty flag. invalidateAll sets mDirtyFlags to 1 and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. All three lock on
 * this, so the flag stays consistent across threads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class PhotoListBinding extends RecyclerLayoutBinding {

    /**
     * Maps the layout's view ids to indices 1, 2 and 3; the static block below fills it once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public PhotoListBinding(View root, LinearLayout linearLayout, DataBindingComponent bindingComponent, RecyclerView recyclerView) {
        super(root, linearLayout, bindingComponent, recyclerView);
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.photo_rv, 3);
    }

    /** Public, so that the theme module's mapper can tie this binding to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
