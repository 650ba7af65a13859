package colorpicker;

import androidx.fragment.app.DialogFragment;

/**
 * The color picker panel of the live effect editor: the color chosen so far and whether the
 * advanced picker it opens shows an alpha slider.
 */
public class ColorPickerPanel extends DialogFragment {
    /** Whether the advanced picker shows the alpha slider. */
    public boolean showAlpha;
    /** The chosen color (ARGB). */
    public int selectedColor;
}
