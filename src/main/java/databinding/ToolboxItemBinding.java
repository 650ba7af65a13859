package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbox_item_view (a cell of the toolbox grid), in its plainest form. */
public class ToolboxItemBinding extends ViewDataBinding {
    @NonNull public final FrameLayout addView;
    @NonNull public final ImageView addTool;
    @NonNull public final TextView title;

    public ToolboxItemBinding(@Nullable DataBindingComponent component, View root, FrameLayout addView,
            ImageView addTool, TextView title) {
        super(component, root, 0);
        this.addView = addView;
        this.addTool = addTool;
        this.title = title;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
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
    }
}
