package app.shape;

/**
 * What was read off an app icon before it is reshaped: how much of the box its content fills
 * (scale), its main colour, the colour at its edge (backgroundColor), the shape it is drawn in, and
 * its style. The shaping step adjusts ratio, scale and offset before drawing.
 */
public final class ShapeInfo {
    public float scale;
    public final int color;
    public final int backgroundColor;
    public final AdaptiveIconShape shape;
    public final int style;
    public float ratio = 1.0f;
    public int offset;

    public ShapeInfo(float scale, int color, int backgroundColor, AdaptiveIconShape shape, int style) {
        this.scale = scale;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.style = style;
    }
}
