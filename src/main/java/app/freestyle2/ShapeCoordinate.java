package app.freestyle2;

/** Where one slot of a free style shape sits, as a fraction of the widget's width (x) and height (y). */
public final class ShapeCoordinate {
    public final float x;
    public final float y;

    public ShapeCoordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
