package databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** Binding of layout/lib_item_icon_preview that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibItemIconPreviewBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_item_icon_preview_image_view1, 1);
    }

    @NonNull public final ImageView imageView1;
    public long dirtyFlags;

    public LibItemIconPreviewBinding(@Nullable DataBindingComponent component, View root, ImageView imageView1) {
        super(component, root, 0);
        this.imageView1 = imageView1;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        dirtyFlags = -1L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirtyFlags = 0L;
    }
}
