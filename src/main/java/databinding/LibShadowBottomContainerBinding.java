/*
 * Binds the shadow sheet's container layout: a label, two switches, four sliders and a row layout.
 * The mapper passes these in and the constructor keeps them in public final fields. There are no
 * getters, so readers use the numbered fields directly. The named sliders live in
 * ShadowBottomBinding, which findViewById builds from a different layout.
 */
package databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_shadow_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibShadowBottomContainerBinding extends StudioBinding {
    /**
     * Maps resource id to the number in each field's name: eight entries, numbered 2, 3, 5 and 7
     * to 11, with no entry for 4 or 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_shadow_bottom_container_text_view2, 2);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_switch3, 3);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_seekbar9, 9);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_switch7, 7);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_seekbar11, 11);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_seekbar8, 8);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_linear_layout5, 5);
        viewsWithIds.put(R.id.lib_shadow_bottom_container_seekbar10, 10);
    }

    @NonNull public final TextView textView2;
    @NonNull public final SwitchMaterial switch3;
    @NonNull public final SeekbarContainerView seekbar9;
    @NonNull public final SwitchMaterial switch7;
    @NonNull public final SeekbarContainerView seekbar11;
    @NonNull public final SeekbarContainerView seekbar8;
    @NonNull public final LinearLayout linearLayout5;
    @NonNull public final SeekbarContainerView seekbar10;

    /**
     * These are eight views of four types. switch3 and switch7 share SwitchMaterial, and the four
     * sliders share SeekbarContainerView. A caller that mixes up same-typed arguments still
     * compiles but binds the wrong view to the field.
     */
    public LibShadowBottomContainerBinding(@Nullable DataBindingComponent component, View root, TextView textView2, SwitchMaterial switch3, SeekbarContainerView seekbar9, SwitchMaterial switch7, SeekbarContainerView seekbar11, SeekbarContainerView seekbar8, LinearLayout linearLayout5, SeekbarContainerView seekbar10) {
        super(component, root);
        this.textView2 = textView2;
        this.switch3 = switch3;
        this.seekbar9 = seekbar9;
        this.switch7 = switch7;
        this.seekbar11 = seekbar11;
        this.seekbar8 = seekbar8;
        this.linearLayout5 = linearLayout5;
        this.seekbar10 = seekbar10;
    }
}
