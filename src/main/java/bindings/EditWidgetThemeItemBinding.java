package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

import widgetbinding.FrameItemBinding;

/**
 * Binding of layout/edit_widget_theme_item, one frame of the frame widget editor's list: its
 * thumbnail (slot 1) and the mark shown on the chosen frame (slot 2), as the frame list's holders
 * read them (FrameItemBinding).
 */
public class EditWidgetThemeItemBinding extends FrameItemBinding {
    /** View id to slot, as ViewDataBinding.mapBindings reads it; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_item_thumb, 1);
        sViewsWithIds.put(R.id.frame_item_selected, 2);
    }

    public EditWidgetThemeItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumb,
            ImageView selectedMark) {
        super(bindingComponent, root, thumb, selectedMark);
    }
}
