package app.shape;

import android.graphics.Path;

import app.pager.ShapeMatcher;

/** The outline of the icon shape in use, rebuilt only when the shape changes. */
public final class IconShapeUtils {
    /** The matcher of icon outlines, which the shape screen reads before it rebuilds the outline. */
    public static final ShapeMatcher matcher = new ShapeMatcher();
    /** The shape whose outline is held in shapeOutline. */
    public static AdaptiveIconShape lastShape;
    /** The outline of lastShape, in a 100 by 100 box. */
    public static Path shapeOutline;

    private IconShapeUtils() {
    }

    /** The shape's outline in a 100 by 100 box; no shape gives an empty path. */
    public static Path buildOutline(AdaptiveIconShape shape) {
        return shape == null ? new Path() : new Path(shape.path.getPath());
    }
}
