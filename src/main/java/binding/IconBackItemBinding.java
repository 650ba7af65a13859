package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Binding of layout/icon_back_layout_item, one page row of the icon background choices: up to
 * three options, each a row of cells that show the option's images.
 */
public class IconBackItemBinding extends PlainBinding {
    public final LinearLayout optionOne;
    public final LinearLayout optionTwo;
    public final LinearLayout optionThree;

    public IconBackItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout optionOne,
            LinearLayout optionTwo, LinearLayout optionThree) {
        super(bindingComponent, root);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }
}
