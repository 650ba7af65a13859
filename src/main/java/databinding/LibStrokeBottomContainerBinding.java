package databinding;

import android.util.SparseIntArray;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** Binding of layout/lib_stroke_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibStrokeBottomContainerBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_stroke_bottom_container_text_view2, 2);
        viewsWithIds.put(R.id.lib_stroke_bottom_container_switch3, 3);
        viewsWithIds.put(R.id.lib_stroke_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_stroke_bottom_container_seekbar5, 5);
    }

    @NonNull public final TextView textView2;
    @NonNull public final SwitchMaterial switch3;
    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final SeekbarContainerView seekbar5;
    public long dirtyFlags;

    public LibStrokeBottomContainerBinding(@Nullable DataBindingComponent component, View root, TextView textView2, SwitchMaterial switch3, SeekbarContainerView seekbar6, SeekbarContainerView seekbar5) {
        super(component, root, 0);
        this.textView2 = textView2;
        this.switch3 = switch3;
        this.seekbar6 = seekbar6;
        this.seekbar5 = seekbar5;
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
