/*
 * Keeps the glossy effect sheet's two switches and three sliders and gives them the names the edit
 * sheet uses. The mapper passes the views to the constructor, and each getter returns one stored
 * field. Nothing here reads or changes the views.
 */
package databinding;

import android.util.SparseIntArray;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_glossy_config_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibGlossyConfigBottomContainerBinding extends StudioBinding {
    /**
     * Indices 1 and 4 have no entry. The five ids map to 2, 3, 5, 6 and 7, matching their field
     * names.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_glossy_config_bottom_container_seekbar5, 5);
        viewsWithIds.put(R.id.lib_glossy_config_bottom_container_switch3, 3);
        viewsWithIds.put(R.id.lib_glossy_config_bottom_container_seekbar7, 7);
        viewsWithIds.put(R.id.lib_glossy_config_bottom_container_switch2, 2);
        viewsWithIds.put(R.id.lib_glossy_config_bottom_container_seekbar6, 6);
    }

    @NonNull public final SeekbarContainerView seekbar5;
    @NonNull public final SwitchMaterial switch3;
    @NonNull public final SeekbarContainerView seekbar7;
    @NonNull public final SwitchMaterial switch2;
    @NonNull public final SeekbarContainerView seekbar6;

    /**
     * The arguments come in the order 5, 3, 7, 2, 6, mixing sliders and switches. Both switches
     * share one type and all three sliders share another, so two swapped arguments would still
     * compile and bind the wrong control.
     */
    public LibGlossyConfigBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar5, SwitchMaterial switch3, SeekbarContainerView seekbar7, SwitchMaterial switch2, SeekbarContainerView seekbar6) {
        super(component, root);
        this.seekbar5 = seekbar5;
        this.switch3 = switch3;
        this.seekbar7 = seekbar7;
        this.switch2 = switch2;
        this.seekbar6 = seekbar6;
    }

    // The views under the names the edit sheet reads: the switches and sliders in layout order.
    @NonNull
    public SwitchMaterial getEnabledSwitch() {
        return switch2;
    }

    @NonNull
    public SwitchMaterial getTargetHighBitSwitch() {
        return switch3;
    }

    @NonNull
    public SeekbarContainerView getAngleSlider() {
        // Sliders by index: 5 is the angle, 6 the radius and 7 the opacity.
        return seekbar5;
    }

    @NonNull
    public SeekbarContainerView getRadiusSlider() {
        return seekbar6;
    }

    @NonNull
    public SeekbarContainerView getOpacitySlider() {
        return seekbar7;
    }
}
