package widgetbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * The binding of layout/edit_widget_theme_item, one frame thumbnail of the photo-frame editor: the
 * thumbnail and the mark shown on the selected frame.
 */
public abstract class FrameItemBinding extends PlainBinding {
    public final ImageView thumb;
    public final ImageView selectedMark;

    protected FrameItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumb,
            ImageView selectedMark) {
        super(bindingComponent, root);
        this.thumb = thumb;
        this.selectedMark = selectedMark;
    }
}
