package databinding;

import android.util.SparseIntArray;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** Binding of layout/lib_icon_edit_fragment_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibIconEditFragmentContainerBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_icon_edit_fragment_container_recycler_view1, 1);
    }

    @NonNull public final RecyclerView recyclerView1;
    public long dirtyFlags;

    public LibIconEditFragmentContainerBinding(@Nullable DataBindingComponent component, View root, RecyclerView recyclerView1) {
        super(component, root, 0);
        this.recyclerView1 = recyclerView1;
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
