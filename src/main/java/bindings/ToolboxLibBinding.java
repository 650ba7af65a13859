package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout/toolbox_lib_activity_layout (the toolbox screen), in its plainest form. */
public class ToolboxLibBinding extends ViewDataBinding {
    @NonNull public final RecyclerView appRecycler;
    @NonNull public final RecyclerView phoneRecycler;
    /** Where the theme and wallpaper carousels are added. */
    @NonNull public final LinearLayout container;

    public ToolboxLibBinding(@Nullable DataBindingComponent component, View root, RecyclerView appRecycler,
            RecyclerView phoneRecycler, LinearLayout container) {
        super(component, root, 0);
        this.appRecycler = appRecycler;
        this.phoneRecycler = phoneRecycler;
        this.container = container;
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
