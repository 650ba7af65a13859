/*
 * Wraps a ColorPickerLayout in an AlertDialog. The constructor seeds the layout's currentColor and
 * its picker with the starting colour. The only exit that reports a result is the positive button,
 * which reads the picker's colour at that moment; Cancel has no click listener.
 */
package com.liveeffectlib.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that picks one colour, starting from the colour it is given. Pressing OK tells listener the
 * picked colour; Cancel closes it with nothing told.
 */
public class ColorPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public final ColorPickerLayout layout;
    public ColorPickerListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        layout = new ColorPickerLayout(context);
        layout.currentColor = initialColor;
        // Passing true notifies the layout, which is the picker's listener, so the preview swatch
        // and the hex field start on this colour.
        layout.colorPickerView.setColor(initialColor, true);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    public void setAlphaSliderVisible(boolean visible) {
        ColorPickerView picker = layout.colorPickerView;
        if (picker.alphaSliderVisible != visible) {
            picker.alphaSliderVisible = visible;
            // Clearing the alpha shader makes the next draw rebuild it; requestLayout is needed
            // because the picker's measured height grows or shrinks by one bar with the slider.
            picker.alphaShader = null;
            picker.requestLayout();
        }
        // Runs even when visibility did not change, so the text is #AARRGGBB with the slider and
        // #RRGGBB without it.
        layout.updateHexText(picker.getColor());
    }

    /** Shows or hides the hex field. */
    public void setHexValueEnabled(boolean enabled) {
        layout.showHexInput = enabled;
        layout.hexEditText.setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
        if (enabled) {
            layout.updateHexText(layout.colorPickerView.getColor());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button also closes the dialog without reaching this method, so listener is
        // told a colour only on OK.
        if (which == BUTTON_POSITIVE && listener != null) {
            listener.onColorChanged(layout.colorPickerView.getColor());
        }
    }
}
