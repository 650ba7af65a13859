package picker;

import androidx.fragment.app.DialogFragment;

import app.colorpicker.OnColorSelectedListener;

/**
 * The dialog of colour swatches (colors) with the one chosen (selectedColor). A colour chosen,
 * here or in the advanced picker it opens, goes to the listener and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment implements OnColorSelectedListener {
    public int selectedColor;
    public int[] colors;
    public OnColorSelectedListener listener;

    @Override
    public void onColorSelected(int color) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
        selectedColor = color;
        dismiss();
    }

    /** The swatches the dialog shows. */
    public com.android.colorpicker.ui.ColorPickerPalette palette;
}
