package s4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.StudioBinding;

/**
 * The logo-blur sheet's binding (layout/lib_logo_blur_bottom_container) under the names the sheet
 * reads: the on/off switch and the size, angle and offset sliders. The binding that the studio
 * module's mapper builds for that layout is this one once it extends it.
 */
public abstract class BlurEditBinding extends StudioBinding {
    public final SwitchMaterial enabledCheck;
    public final SeekbarContainerView sizeRow;
    public final SeekbarContainerView angleRow;
    public final SeekbarContainerView offsetXRow;
    public final SeekbarContainerView offsetYRow;

    protected BlurEditBinding(DataBindingComponent component, View root, SwitchMaterial enabledCheck,
                              SeekbarContainerView sizeRow, SeekbarContainerView angleRow,
                              SeekbarContainerView offsetXRow, SeekbarContainerView offsetYRow) {
        super(component, root);
        this.enabledCheck = enabledCheck;
        this.sizeRow = sizeRow;
        this.angleRow = angleRow;
        this.offsetXRow = offsetXRow;
        this.offsetYRow = offsetYRow;
    }
}
