package com.extra.preferencelib.preferences.colorpicker;

/** Told each colour that the colour picker moves to. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
