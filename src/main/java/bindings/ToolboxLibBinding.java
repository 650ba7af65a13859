package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlainBinding;

/** Binding of layout/toolbox_lib_activity_layout (the toolbox screen), in its plainest form. */
public class ToolboxLibBinding extends PlainBinding {
    @NonNull public final RecyclerView appRecycler;
    @NonNull public final RecyclerView phoneRecycler;
    /** Where the theme and wallpaper carousels are added. */
    @NonNull public final LinearLayout container;

    public ToolboxLibBinding(@Nullable DataBindingComponent component, View root, RecyclerView appRecycler,
            RecyclerView phoneRecycler, LinearLayout container) {
        super(component, root);
        this.appRecycler = appRecycler;
        this.phoneRecycler = phoneRecycler;
        this.container = container;
    }
}
