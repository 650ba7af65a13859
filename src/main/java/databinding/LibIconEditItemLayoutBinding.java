/*
 * Holds the image and text of one icon edit item, which the mapper passes in already found. This
 * binding neither looks views up nor sets their content.
 */
package databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_icon_edit_item_layout that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibIconEditItemLayoutBinding extends StudioBinding {
    /**
     * Maps the image id to index 1 and the text id to index 2.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_icon_edit_item_layout_image_view1, 1);
        viewsWithIds.put(R.id.lib_icon_edit_item_layout_text_view2, 2);
    }

    @NonNull public final ImageView imageView1;
    @NonNull public final TextView textView2;

    /**
     * The two parameters have different types, so passing them in swapped order would not compile.
     */
    public LibIconEditItemLayoutBinding(@Nullable DataBindingComponent component, View root, ImageView imageView1, TextView textView2) {
        super(component, root);
        this.imageView1 = imageView1;
        this.textView2 = textView2;
    }
}
