package shape;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The rounded-square outline that theme preview icons are cut to, for icons of one size in pixels;
 * its corner radius is DEFAULT_RADIUS of the size.
 */
public final class RoundedShape {
    /** The corner radius as a fraction of the icon size. */
    public static final float DEFAULT_RADIUS = 0.2f;

    public final Context context;
    public final int size;

    public RoundedShape(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public RoundedShape(Context context, float size) {
        this(context, Math.round(size));
    }

    /** The outline of an icon of this size, at the origin. */
    public Path getPath() {
        Path path = new Path();
        float radius = size * DEFAULT_RADIUS;
        path.addRoundRect(new RectF(0, 0, size, size), radius, radius, Path.Direction.CW);
        return path;
    }
}
