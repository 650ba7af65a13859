package app.color;

import picker.ColorPickerDialog;

/**
 * The colour dialog of a colour setting: its swatches, and the advanced picker it opens, start
 * from color; alphaSliderEnabled lets that picker also set the colour's transparency.
 */
public class ColorPreference extends ColorPickerDialog {
    public boolean alphaSliderEnabled;
    public int color;
}
