package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_more_item (the "more" entry at a list's end), in its plainest form: it binds no variable. */
public class ThemeMoreItemBinding extends PlainBinding {
    public final TextView moreText;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_more_item_more_text, 1);
    }

    public ThemeMoreItemBinding(DataBindingComponent bindingComponent, View root, TextView moreText) {
        super(bindingComponent, root);
        this.moreText = moreText;
    }
}
