package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * The binding of layout/icon_dec_layout_item (one row of the icon decoration list: two groups of
 * decoration icons side by side), in its plainest form: it binds no variable.
 */
public class IconDecLayoutItemBinding extends PlainBinding {
    public final LinearLayout firstGroup;
    public final LinearLayout secondGroup;

    public IconDecLayoutItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout firstGroup, LinearLayout secondGroup) {
        super(bindingComponent, root);
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
    }
}
