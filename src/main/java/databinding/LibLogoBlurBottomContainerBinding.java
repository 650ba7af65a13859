package databinding;

import android.util.SparseIntArray;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_logo_blur_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable; the blur sheet reads it as a BlurEditBinding. */
public class LibLogoBlurBottomContainerBinding extends s4.BlurEditBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_logo_blur_bottom_container_seekbar5, 5);
        viewsWithIds.put(R.id.lib_logo_blur_bottom_container_switch2, 2);
        viewsWithIds.put(R.id.lib_logo_blur_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_logo_blur_bottom_container_seekbar7, 7);
        viewsWithIds.put(R.id.lib_logo_blur_bottom_container_seekbar4, 4);
    }

    @NonNull public final SeekbarContainerView seekbar5;
    @NonNull public final SwitchMaterial switch2;
    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final SeekbarContainerView seekbar7;
    @NonNull public final SeekbarContainerView seekbar4;

    public LibLogoBlurBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar5, SwitchMaterial switch2, SeekbarContainerView seekbar6, SeekbarContainerView seekbar7, SeekbarContainerView seekbar4) {
        // The blur sheet's names, in layout order: the on/off switch, then the size, angle and
        // offset x/y sliders.
        super(component, root, switch2, seekbar4, seekbar5, seekbar6, seekbar7);
        this.seekbar5 = seekbar5;
        this.switch2 = switch2;
        this.seekbar6 = seekbar6;
        this.seekbar7 = seekbar7;
        this.seekbar4 = seekbar4;
    }
}
