/*
 * Keeps a toolbox grid cell's frame, image and title, as the caller passes them, in public final
 * fields. It extends PlainBinding directly, so it has neither the dirtyFlags field nor inflateRoot
 * from StudioBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/toolbox_item_view (a cell of the toolbox grid), in its plainest form. */
public class ToolboxItemBinding extends PlainBinding {
    @NonNull public final FrameLayout addView;
    @NonNull public final ImageView addTool;
    @NonNull public final TextView title;

    /**
     * Each view arrives already found; nothing here looks one up or checks for null.
     */
    public ToolboxItemBinding(@Nullable DataBindingComponent component, View root, FrameLayout addView,
            ImageView addTool, TextView title) {
        super(component, root);
        this.addView = addView;
        this.addTool = addTool;
        this.title = title;
    }
}
