package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/set_wallpaper_activity (the wallpaper crop-and-set screen), in its plainest form: it binds no variable. */
public class SetWallpaperActivityBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

    }

    public long mDirtyFlags;

    public SetWallpaperActivityBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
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
