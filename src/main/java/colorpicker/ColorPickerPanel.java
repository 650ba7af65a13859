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

    /** The swatches the panel shows, and their colours. */
    public com.liveeffectlib.ui.ColorPickerPalette palette;
    public int[] colors;
    public app.colorpicker.OnColorSelectedListener listener;

    /** A colour chosen in the advanced picker: it goes to the listener and the panel closes. */
    public void onColorSelected(int color) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
        dismiss();
    }

    /** Opens the advanced picker for the chosen colour, as the palette's "more" button does (DispatchClickListener kind 6). */
    public void showColorPicker() {
        if (palette != null) {
            new app.dispatch.DispatchClickListener(palette, 6).onClick(palette);
        }
    }
}
