package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/icon_shape_item (one icon shape choice), in its plainest form: it binds no variable. */
public class IconShapeItemBinding extends PlainBinding {
    public final RadioButton radioButton;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

    }

    public IconShapeItemBinding(DataBindingComponent bindingComponent, View root, RadioButton radioButton) {
        super(bindingComponent, root);
        this.radioButton = radioButton;
    }
}
