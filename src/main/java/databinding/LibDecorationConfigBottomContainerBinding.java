/*
 * Gives the decoration editing sheet named access to its fourteen views: two lists, a fill-colour
 * checkbox and text, an action button, four switches and five sliders. The mapper finds every view
 * and passes it to the constructor. The constructor stores each view in a field named by its type
 * and index. The getters then return those fields under the edit sheet's names, without lookup or
 * copying.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_decoration_config_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibDecorationConfigBottomContainerBinding extends StudioBinding {
    /**
     * Fourteen entries, each mapping a view id to the index its field name ends with. The indices
     * run from 2 to 21 with gaps, so they are not positions in the field list.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_switch16, 16);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_seekbar17, 17);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_text_view10, 10);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_check_box9, 9);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_recycler_view3, 3);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_seekbar20, 20);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_seekbar21, 21);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_seekbar19, 19);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_switch5, 5);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_switch6, 6);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_switch2, 2);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_recycler_view14, 14);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_seekbar18, 18);
        viewsWithIds.put(R.id.lib_decoration_config_bottom_container_button13, 13);
    }

    /**
     * This is a SwitchCompat, unlike the three SwitchMaterial fields, so getDisplayModeSwitch
     * returns the more general type.
     */
    @NonNull public final SwitchCompat switch16;
    @NonNull public final SeekbarContainerView seekbar17;
    @NonNull public final TextView textView10;
    @NonNull public final CheckBox checkBox9;
    @NonNull public final RecyclerView recyclerView3;
    @NonNull public final SeekbarContainerView seekbar20;
    @NonNull public final SeekbarContainerView seekbar21;
    @NonNull public final SeekbarContainerView seekbar19;
    @NonNull public final SwitchMaterial switch5;
    @NonNull public final SwitchMaterial switch6;
    @NonNull public final SwitchMaterial switch2;
    @NonNull public final RecyclerView recyclerView14;
    @NonNull public final SeekbarContainerView seekbar18;
    @NonNull public final AppCompatButton button13;

    /**
     * The parameters follow the order of the field declarations, not index order. The sliders
     * arrive as 17, 20, 21, 19 and later 18, all of the same type. An argument in the wrong place
     * would still compile and would bind the wrong slider.
     */
    public LibDecorationConfigBottomContainerBinding(@Nullable DataBindingComponent component, View root, SwitchCompat switch16, SeekbarContainerView seekbar17, TextView textView10, CheckBox checkBox9, RecyclerView recyclerView3, SeekbarContainerView seekbar20, SeekbarContainerView seekbar21, SeekbarContainerView seekbar19, SwitchMaterial switch5, SwitchMaterial switch6, SwitchMaterial switch2, RecyclerView recyclerView14, SeekbarContainerView seekbar18, AppCompatButton button13) {
        super(component, root);
        this.switch16 = switch16;
        this.seekbar17 = seekbar17;
        this.textView10 = textView10;
        this.checkBox9 = checkBox9;
        this.recyclerView3 = recyclerView3;
        this.seekbar20 = seekbar20;
        this.seekbar21 = seekbar21;
        this.seekbar19 = seekbar19;
        this.switch5 = switch5;
        this.switch6 = switch6;
        this.switch2 = switch2;
        this.recyclerView14 = recyclerView14;
        this.seekbar18 = seekbar18;
        this.button13 = button13;
    }

    // The views under the names the edit sheet reads: its views in layout order.
    @NonNull
    public SwitchMaterial getShuffleSwitch() {
        return switch2;
    }

    @NonNull
    public RecyclerView getDecorationRv() {
        // There are two RecyclerViews, recyclerView3 here and recyclerView14 in
        // getDecorationImageRv. Swapping them would compile, because both have the same type.
        return recyclerView3;
    }

    @NonNull
    public SwitchMaterial getTargetHighBitSwitch() {
        return switch5;
    }

    @NonNull
    public SwitchMaterial getTargetLowBitSwitch() {
        return switch6;
    }

    @NonNull
    public CheckBox getFillColorSwitch() {
        // Returns a CheckBox rather than a switch. Like the switches it is a CompoundButton, so
        // callers read its checked state the same way.
        return checkBox9;
    }

    @NonNull
    public TextView getFillColorView() {
        return textView10;
    }

    @NonNull
    public AppCompatButton getActionButton() {
        return button13;
    }

    @NonNull
    public RecyclerView getDecorationImageRv() {
        return recyclerView14;
    }

    @NonNull
    public SwitchCompat getDisplayModeSwitch() {
        return switch16;
    }

    @NonNull
    public SeekbarContainerView getRotationSlider() {
        // The five slider getters follow indices 17 to 21 in order: rotation, scale, opacity, then
        // offset x and offset y.
        return seekbar17;
    }

    @NonNull
    public SeekbarContainerView getScaleSlider() {
        return seekbar18;
    }

    @NonNull
    public SeekbarContainerView getOpacitySlider() {
        return seekbar19;
    }

    @NonNull
    public SeekbarContainerView getOffsetXSlider() {
        return seekbar20;
    }

    @NonNull
    public SeekbarContainerView getOffsetYSlider() {
        return seekbar21;
    }
}
