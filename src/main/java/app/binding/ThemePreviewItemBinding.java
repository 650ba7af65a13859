package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_preview_item (one theme preview picture with its title), in its plainest form: it binds no variable. */
public class ThemePreviewItemBinding extends PlainBinding {
    public final LinearLayout rootLayout;
    public final ImageView thumbnail;
    public final TextView title;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_preview_item_thumbnail, 1);
        sViewsWithIds.put(R.id.theme_preview_item_title, 2);
    }

    public ThemePreviewItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, ImageView thumbnail, TextView title) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
