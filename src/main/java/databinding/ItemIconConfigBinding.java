/*
 * Holds the preview image and title of one icon-pack row, found by id under the row's root.
 * inflate builds the row from its layout and passes the root to bind. bind looks up both views and
 * calls the constructor with a null component.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/item_icon_config (one pack in the studio's list: preview and title), in its plainest form. */
public class ItemIconConfigBinding extends StudioBinding {
    /**
     * Maps the preview id to index 1 and the title id to 2.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.preview, 1);
        viewsWithIds.put(R.id.title, 2);
    }

    @NonNull public final ImageView preview;
    @NonNull public final TextView title;

    public ItemIconConfigBinding(@Nullable DataBindingComponent component, View root, ImageView preview, TextView title) {
        super(component, root);
        this.preview = preview;
        this.title = title;
    }

    @NonNull
    public static ItemIconConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return bind(inflateRoot(inflater, R.layout.item_icon_config, parent, attach));
    }

    @NonNull
    public static ItemIconConfigBinding bind(@NonNull View root) {
        // The root is not cast, so a root of any type works. Only the two views it finds must be
        // an ImageView and a TextView.
        return new ItemIconConfigBinding(null, root, root.findViewById(R.id.preview), root.findViewById(R.id.title));
    }
}
