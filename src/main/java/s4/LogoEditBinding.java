package s4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import databinding.StudioBinding;

/**
 * The logo sheet's binding (layout/lib_logo_edit_bottom_container) under the names the sheet reads:
 * the rotation, size and offset sliders, two extra sliders, the current icon pack's label and the
 * button that picks a pack. The binding that the studio module's mapper builds for that layout is
 * this one once it extends it.
 */
public abstract class LogoEditBinding extends StudioBinding {
    public final SeekbarContainerView rotationRow;
    public final SeekbarContainerView sizeRow;
    public final SeekbarContainerView offsetXRow;
    public final SeekbarContainerView offsetYRow;
    public final SeekbarContainerView extraRowH;
    public final SeekbarContainerView extraRowG;
    public final TextView iconPackLabel;
    public final Button pickButton;

    protected LogoEditBinding(DataBindingComponent component, View root, SeekbarContainerView rotationRow,
                              SeekbarContainerView sizeRow, SeekbarContainerView offsetXRow,
                              SeekbarContainerView offsetYRow, SeekbarContainerView extraRowH,
                              SeekbarContainerView extraRowG, TextView iconPackLabel, Button pickButton) {
        super(component, root);
        this.rotationRow = rotationRow;
        this.sizeRow = sizeRow;
        this.offsetXRow = offsetXRow;
        this.offsetYRow = offsetYRow;
        this.extraRowH = extraRowH;
        this.extraRowG = extraRowG;
        this.iconPackLabel = iconPackLabel;
        this.pickButton = pickButton;
    }

    /** The label of the current icon pack ("当前IconPack: ..."), the same view as iconPackLabel. */
    public TextView getCurrentPackText() {
        return iconPackLabel;
    }
}
