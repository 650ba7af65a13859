package app.shape;

import android.graphics.Path;

/**
 * The outline of the shape last used for theming, kept so that it is parsed once per shape:
 * cachedPaths[0] is the outline in the shape's 100 by 100 box.
 */
public final class ShapeCache {
    public static AdaptiveIconShape cachedShapeKey;
    public static Path[] cachedPaths;

    private ShapeCache() {
    }

    public static Path[] buildPaths(AdaptiveIconShape shape) {
        return new Path[]{shape.path.getPath()};
    }
}
