package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/detail_title_bar_layout (a detail screen's title bar), in its plainest form: it binds no variable. */
public class DetailTitleBarLayoutBinding extends PlainBinding {
    public final ImageView backIcon;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_title_bar_layout_back_icon, 1);
    }

    public DetailTitleBarLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView backIcon) {
        super(bindingComponent, root);
        this.backIcon = backIcon;
    }
}
