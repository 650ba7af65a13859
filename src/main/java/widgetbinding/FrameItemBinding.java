package widgetbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/edit_widget_theme_item, one frame thumbnail of the photo-frame editor,
 * under the name the frame list's adapter inflates it by: the frame list's row binding, whose
 * thumbnail and selection mark its holder reads.
 */
public abstract class FrameItemBinding extends databinding.FrameItemBinding {
    protected FrameItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumb,
            ImageView selectedMark) {
        super(bindingComponent, root, thumb, selectedMark);
    }
}
