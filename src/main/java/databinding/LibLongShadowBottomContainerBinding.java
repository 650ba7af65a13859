/*
 * Binds the long-shadow sheet's layout. The mapper passes in the switch and three sliders, and the
 * constructor stores them in public fields. The four getters hand the same objects back under the
 * names the edit sheet reads. inflate goes through DataBindingUtil, so the mapper, not this class,
 * builds the instance.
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

/** Binding of layout/lib_long_shadow_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibLongShadowBottomContainerBinding extends StudioBinding {
    /**
     * Keyed by resource id, valued by the number in the matching field's name; looking up an id
     * that isn't here gives SparseIntArray's default of 0, which no entry uses.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_long_shadow_bottom_container_seekbar5, 5);
        viewsWithIds.put(R.id.lib_long_shadow_bottom_container_switch2, 2);
        viewsWithIds.put(R.id.lib_long_shadow_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_long_shadow_bottom_container_seekbar4, 4);
    }

    @NonNull public final SeekbarContainerView seekbar5;
    @NonNull public final SwitchMaterial switch2;
    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final SeekbarContainerView seekbar4;

    /**
     * The parameters are not in number order (5, 2, 6, 4), so the caller must pass each view under
     * its own name; the three sliders share one type, so a swap among them would still compile.
     */
    public LibLongShadowBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar5, SwitchMaterial switch2, SeekbarContainerView seekbar6, SeekbarContainerView seekbar4) {
        super(component, root);
        this.seekbar5 = seekbar5;
        this.switch2 = switch2;
        this.seekbar6 = seekbar6;
        this.seekbar4 = seekbar4;
    }

    // The views under the names the edit sheet reads: the switch and sliders in layout order.
    @NonNull
    public SwitchMaterial getEnableSwitch() {
        return switch2;
    }

    @NonNull
    public SeekbarContainerView getAngleItem() {
        return seekbar4;
    }

    @NonNull
    public SeekbarContainerView getOpacityItem() {
        return seekbar5;
    }

    @NonNull
    public SeekbarContainerView getRadiusItem() {
        return seekbar6;
    }

    @NonNull
    public static LibLongShadowBottomContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attach) {
        // Unlike StudioBinding.inflateRoot, attach is passed straight to DataBindingUtil, which
        // returns the binding that the registered mapper builds for this layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.lib_long_shadow_bottom_container, parent, attach);
    }
}
