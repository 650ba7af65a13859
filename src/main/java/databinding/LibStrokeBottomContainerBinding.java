/*
 * Binds the stroke sheet's container: a label, an on/off switch and two sliders, passed in by the
 * mapper and kept as public fields; with no getters, code reads the numbered fields.
 */
package databinding;

import android.util.SparseIntArray;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_stroke_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibStrokeBottomContainerBinding extends StudioBinding {
    /**
     * Maps resource id to field number: 2, 3, 5 and 6, one entry per field.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_stroke_bottom_container_text_view2, 2);
        viewsWithIds.put(R.id.lib_stroke_bottom_container_switch3, 3);
        viewsWithIds.put(R.id.lib_stroke_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_stroke_bottom_container_seekbar5, 5);
    }

    @NonNull public final TextView textView2;
    @NonNull public final SwitchMaterial switch3;
    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final SeekbarContainerView seekbar5;

    /**
     * seekbar6 comes before seekbar5, and both are SeekbarContainerView, so only the names, not
     * the compiler, keep these two arguments in the right places.
     */
    public LibStrokeBottomContainerBinding(@Nullable DataBindingComponent component, View root, TextView textView2, SwitchMaterial switch3, SeekbarContainerView seekbar6, SeekbarContainerView seekbar5) {
        super(component, root);
        this.textView2 = textView2;
        this.switch3 = switch3;
        this.seekbar6 = seekbar6;
        this.seekbar5 = seekbar5;
    }
}
