package com.liveeffectlib.colorpicker;

/** Told the colour picked in the live-effect colour picker. */
public interface ColorPickerListener {
    void onColorChanged(int color);
}
