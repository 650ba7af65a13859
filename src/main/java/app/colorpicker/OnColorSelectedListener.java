package app.colorpicker;

/** Receives the colour that the user picked. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
