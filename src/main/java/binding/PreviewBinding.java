package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.model.s10.launcher.R;

import app.binding.PlainBinding;

/**
 * Binding of layout/wallpaper_wall_preview_image_item, one picture of the wallpaper wall: the
 * rounded picture (slot 1) and the mark over it (slot 2).
 */
public class PreviewBinding extends PlainBinding {
    /** View id to slot, as ViewDataBinding.mapBindings reads it; slot 0 is the root. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.wallpaper_wall_preview_image, 1);
        viewsWithIds.put(R.id.wallpaper_wall_preview_mark, 2);
    }

    public final ImageView imageView;
    public final ShapeableImageView shapeableImageView;
    public long dirtyFlags;

    public PreviewBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            ShapeableImageView shapeableImageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
        this.shapeableImageView = shapeableImageView;
    }
}
