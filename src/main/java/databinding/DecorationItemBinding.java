package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.model.s10.launcher.R;

/**
 * View binding of R.layout.lib_decoration_item, one cell of the icon studio's decoration list:
 * the decoration's image, the selection mark, its delete button, and the add button that the last
 * cell shows instead.
 */
public final class DecorationItemBinding implements ViewBinding {
    private final FrameLayout root;
    public final ImageView image;
    public final View selectionIndicator;
    public final ImageView deleteButton;
    public final ImageView addButton;

    private DecorationItemBinding(FrameLayout root) {
        this.root = root;
        image = root.findViewById(R.id.decoration_item_image);
        selectionIndicator = root.findViewById(R.id.decoration_item_selection_indicator);
        deleteButton = root.findViewById(R.id.decoration_item_delete_button);
        addButton = root.findViewById(R.id.decoration_item_add_button);
    }

    public static DecorationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.lib_decoration_item, parent, false);
        if (attachToParent) parent.addView(view);
        return new DecorationItemBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
