/*
 * Abstract data-binding base that holds an item layout's ImageView. The 0 passed up tells
 * ViewDataBinding there are no observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
