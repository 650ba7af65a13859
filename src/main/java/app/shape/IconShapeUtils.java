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

    /**
     * The icon fitted before it is drawn into shape: its visible part (ShapeRenderer.extractShape)
     * scaled by info.ratio round the centre and moved down by info.offset, drawn with mask. flags
     * other than 0 (a package that is never reshaped), shape NONE or an icon with nothing visible
     * give null, and the caller keeps the icon as it is. accent is not read here.
     */
    public static android.graphics.Bitmap applyShape(AdaptiveIconShape shape, android.graphics.Bitmap icon,
            android.graphics.Paint mask, ShapeInfo info, int flags, app.colors.ColorPalette accent) {
        if (flags != 0 || icon == null || shape == null || shape == AdaptiveIconShape.NONE) return null;
        android.graphics.Bitmap content = ShapeRenderer.extractShape(icon);
        if (content == null) return null;
        int width = icon.getWidth();
        int height = icon.getHeight();
        float ratio = info == null ? 1f : info.ratio;
        int offset = info == null ? 0 : info.offset;
        float insetX = width * (1f - ratio) / 2f;
        float insetY = height * (1f - ratio) / 2f;
        android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        canvas.drawBitmap(content, new android.graphics.Rect(0, 0, content.getWidth(), content.getHeight()),
                new android.graphics.RectF(insetX, insetY + offset, width - insetX, height - insetY + offset), mask);
        return result;
    }
}
