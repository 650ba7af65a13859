package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * The binding of layout/icon_mask_layout_item (one icon mask choice), in its plainest form: it
 * binds no variable.
 */
public class IconMaskLayoutItemBinding extends PlainBinding {
    public final ImageView imageView;

    public IconMaskLayoutItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }
}
