package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_pre_item (one preview picture of a theme), in its plainest form: it binds no variable. */
public class ThemePreItemBinding extends PlainBinding {
    public final ImageView image;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_pre_item_image, 1);
    }

    public ThemePreItemBinding(DataBindingComponent bindingComponent, View root, ImageView image) {
        super(bindingComponent, root);
        this.image = image;
    }

    /** The same image under the name the theme detail's preview adapter reads. */
    public ImageView getPreviewImage() {
        return image;
    }
}
