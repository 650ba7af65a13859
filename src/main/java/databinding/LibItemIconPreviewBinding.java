package databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_item_icon_preview that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibItemIconPreviewBinding extends StudioBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_item_icon_preview_image_view1, 1);
    }

    @NonNull public final ImageView imageView1;

    public LibItemIconPreviewBinding(@Nullable DataBindingComponent component, View root, ImageView imageView1) {
        super(component, root);
        this.imageView1 = imageView1;
    }
}
