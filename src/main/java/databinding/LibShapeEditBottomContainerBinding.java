/*
 * Binds the shape sheet. The mapper passes in four sliders and a list of shapes, which are kept in
 * public fields. The getters rename them for the sheet: seekbar3 is rotation, seekbar4 and
 * seekbar5 are the x and y offsets, seekbar6 is the size, and recyclerView1 is the list.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_shape_edit_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibShapeEditBottomContainerBinding extends StudioBinding {
    /**
     * Maps resource id to the number in each field's name, one entry per field, covering 1 to 6
     * except 2.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_shape_edit_bottom_container_seekbar3, 3);
        viewsWithIds.put(R.id.lib_shape_edit_bottom_container_seekbar5, 5);
        viewsWithIds.put(R.id.lib_shape_edit_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_shape_edit_bottom_container_seekbar4, 4);
        viewsWithIds.put(R.id.lib_shape_edit_bottom_container_recycler_view1, 1);
    }

    @NonNull public final SeekbarContainerView seekbar3;
    @NonNull public final SeekbarContainerView seekbar5;
    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final SeekbarContainerView seekbar4;
    @NonNull public final RecyclerView recyclerView1;

    /**
     * The sliders arrive in the order 3, 5, 6, 4, not the getters' order. Say a caller passes
     * rotation, x, y, size in the getters' order. It still compiles, but getOffsetXSlider would
     * then return the size slider and getSizeSlider the offset-y one.
     */
    public LibShapeEditBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar3, SeekbarContainerView seekbar5, SeekbarContainerView seekbar6, SeekbarContainerView seekbar4, RecyclerView recyclerView1) {
        super(component, root);
        this.seekbar3 = seekbar3;
        this.seekbar5 = seekbar5;
        this.seekbar6 = seekbar6;
        this.seekbar4 = seekbar4;
        this.recyclerView1 = recyclerView1;
    }

    // The views under the names the edit sheet reads: the sliders in layout order and the shape list.
    @NonNull
    public SeekbarContainerView getRotationSlider() {
        return seekbar3;
    }

    @NonNull
    public SeekbarContainerView getOffsetXSlider() {
        return seekbar4;
    }

    @NonNull
    public SeekbarContainerView getOffsetYSlider() {
        return seekbar5;
    }

    @NonNull
    public SeekbarContainerView getSizeSlider() {
        return seekbar6;
    }

    @NonNull
    public RecyclerView getShapeRv() {
        return recyclerView1;
    }
}
