/*
 * Holds the five views of one slider row: the seek bar, two images and two labels. The mapper
 * hands each one in, and the constructor keeps it in a public final field. The three getters all
 * return seekBar5, so a caller reaches the same slider whichever name it uses.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_seekbar_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibSeekbarContainerBinding extends StudioBinding {
    /**
     * Maps each view's resource id to the number in its field name, 1 to 5, each number used once;
     * the table has no entry for the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_seekbar_container_seek_bar5, 5);
        viewsWithIds.put(R.id.lib_seekbar_container_image_view1, 1);
        viewsWithIds.put(R.id.lib_seekbar_container_image_view4, 4);
        viewsWithIds.put(R.id.lib_seekbar_container_text_view2, 2);
        viewsWithIds.put(R.id.lib_seekbar_container_text_view3, 3);
    }

    @NonNull public final AppCompatSeekBar seekBar5;
    @NonNull public final ImageView imageView1;
    @NonNull public final ImageView imageView4;
    @NonNull public final TextView textView2;
    @NonNull public final TextView textView3;

    public LibSeekbarContainerBinding(@Nullable DataBindingComponent component, View root, AppCompatSeekBar seekBar5, ImageView imageView1, ImageView imageView4, TextView textView2, TextView textView3) {
        super(component, root);
        this.seekBar5 = seekBar5;
        this.imageView1 = imageView1;
        this.imageView4 = imageView4;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /** The slider under the names the edit sheets and the reset button read. */
    @NonNull
    public AppCompatSeekBar getSeekBar() {
        return seekBar5;
    }

    /**
     * This returns the same object as getSeekBar and getSlider; if one of the three is changed to
     * return something else, callers using different names would see different sliders.
     */
    @NonNull
    public AppCompatSeekBar getProgressBar() {
        return seekBar5;
    }

    @NonNull
    public AppCompatSeekBar getSlider() {
        return seekBar5;
    }
}
