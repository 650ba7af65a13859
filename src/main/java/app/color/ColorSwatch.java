package app.color;

/**
 * The colour picker's swatch of the colour chosen so far, under the name the picker layout's field
 * has: colorpicker.ColorSwatchDrawable, a rectangle filled with color.
 */
public class ColorSwatch extends colorpicker.ColorSwatchDrawable {
    public ColorSwatch(int color) {
        super(color);
    }
}
