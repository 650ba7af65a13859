package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Binding of one thumbnail of the frame editor's frame list (layout/edit_widget_theme_item): the
 * frame's picture and the mark shown on the frame in use.
 */
public abstract class FrameItemBinding extends PlainBinding {
    public final ImageView thumb;
    public final ImageView selectedMark;

    protected FrameItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumb, ImageView selectedMark) {
        super(bindingComponent, root);
        this.thumb = thumb;
        this.selectedMark = selectedMark;
    }
}
