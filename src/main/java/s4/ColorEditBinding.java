package s4;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import databinding.StudioBinding;

/**
 * The colour sheet's binding (layout/lib_color_edit_bottom_container) under the names the sheet
 * reads: the two colour swatches, the fill-type spinner, the gradient rows and their sliders. The
 * binding that the studio module's mapper builds for that layout is this one once it extends it.
 */
public abstract class ColorEditBinding extends StudioBinding {
    public final View firstColorView;
    public final View secondColorView;
    public final Spinner typeSpinner;
    /** The gradient settings, hidden for a plain fill. */
    public final View gradientRow;
    public final SeekbarContainerView angleRow;
    public final SeekbarContainerView startXRow;
    public final SeekbarContainerView startYRow;
    public final SeekbarContainerView radiusRow;
    public final SeekbarContainerView offsetXRow;
    public final SeekbarContainerView offsetYRow;

    protected ColorEditBinding(DataBindingComponent component, View root, View firstColorView,
                               View secondColorView, Spinner typeSpinner, View gradientRow,
                               SeekbarContainerView angleRow, SeekbarContainerView startXRow,
                               SeekbarContainerView startYRow, SeekbarContainerView radiusRow,
                               SeekbarContainerView offsetXRow, SeekbarContainerView offsetYRow) {
        super(component, root);
        this.firstColorView = firstColorView;
        this.secondColorView = secondColorView;
        this.typeSpinner = typeSpinner;
        this.gradientRow = gradientRow;
        this.angleRow = angleRow;
        this.startXRow = startXRow;
        this.startYRow = startYRow;
        this.radiusRow = radiusRow;
        this.offsetXRow = offsetXRow;
        this.offsetYRow = offsetYRow;
    }

    /** The binding of an inflated colour sheet (made by the mapper on first use, then kept on the view). */
    public static ColorEditBinding bind(View view) {
        return (ColorEditBinding) DataBindingUtil.bind(view);
    }
}
