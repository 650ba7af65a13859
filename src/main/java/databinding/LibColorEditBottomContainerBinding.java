/*
 * Gives access to the ten views of the colour editing sheet in two ways: by names ending in an
 * index, and through the parent class by the colour sheet's own names. The mapper supplies the
 * views already found. The constructor passes them to the parent in ascending index order, then
 * keeps its own references to the same objects.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.appcompat.widget.AppCompatSpinner;
import android.widget.LinearLayout;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_color_edit_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable; the colour sheet reads it as a ColorEditBinding. */
public class LibColorEditBottomContainerBinding extends s4.ColorEditBinding {
    /**
     * Maps each view id to the index its field name ends with, from 2 to 11; no id maps to 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_text_view2, 2);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_text_view3, 3);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_seekbar10, 10);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_seekbar11, 11);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_seekbar7, 7);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_seekbar8, 8);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_seekbar9, 9);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_linear_layout5, 5);
        viewsWithIds.put(R.id.lib_color_edit_bottom_container_spinner4, 4);
    }

    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final TextView textView2;
    @NonNull public final TextView textView3;
    @NonNull public final SeekbarContainerView seekbar10;
    @NonNull public final SeekbarContainerView seekbar11;
    @NonNull public final SeekbarContainerView seekbar7;
    @NonNull public final SeekbarContainerView seekbar8;
    @NonNull public final SeekbarContainerView seekbar9;
    @NonNull public final LinearLayout linearLayout5;
    @NonNull public final AppCompatSpinner spinner4;

    /**
     * The parameters come in the order 6, 2, 3, 10, 11, 7, 8, 9, 5, 4, but the parent gets them as
     * 2 through 11. A change to either list must be matched in the other. Otherwise two sliders,
     * or the two text views, trade places without any compile error.
     */
    public LibColorEditBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar6, TextView textView2, TextView textView3, SeekbarContainerView seekbar10, SeekbarContainerView seekbar11, SeekbarContainerView seekbar7, SeekbarContainerView seekbar8, SeekbarContainerView seekbar9, LinearLayout linearLayout5, AppCompatSpinner spinner4) {
        // The colour sheet's names, in layout order: the two swatches, the fill-type spinner, the
        // gradient row, then its angle, start x/y, radius and offset x/y sliders.
        super(component, root, textView2, textView3, spinner4, linearLayout5, seekbar6, seekbar7, seekbar8, seekbar9,
                seekbar10, seekbar11);
        // These fields hold the same objects that were just passed to the parent, so each view can
        // be reached by both names.
        this.seekbar6 = seekbar6;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.seekbar10 = seekbar10;
        this.seekbar11 = seekbar11;
        this.seekbar7 = seekbar7;
        this.seekbar8 = seekbar8;
        this.seekbar9 = seekbar9;
        this.linearLayout5 = linearLayout5;
        this.spinner4 = spinner4;
    }
}
