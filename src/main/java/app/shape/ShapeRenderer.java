/*
 * Draws app icons for icon shapes. render takes the shape's outline (from ShapeCache when it
 * already holds this shape, otherwise parsed again), scales it from its 100 by 100 box to the
 * icon's width, fills it with the icon's dominant colour, draws the icon inside it clipped to the
 * outline, then may stroke it. extractShape crops an icon to its visible pixels, and
 * IconShapeUtils.applyShape calls it.
 */
package app.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.colors.ColorPalette;
import app.util.CollectionUtils;

/**
 * Draws an icon inside an icon shape: the shape is filled with the icon's main colour, the icon is
 * drawn over it at the shape's content share times contentScale and clipped to the outline, and a
 * stroke colour other than 0 outlines the shape.
 */
public final class ShapeRenderer {
    public final Context context;
    public final int size;

    public ShapeRenderer(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public Bitmap render(String pkg, String cls, Bitmap icon, AdaptiveIconShape shape, ColorPalette fallbackAccent,
            float contentScale, int strokeColor) {
        if (icon == null || icon.isRecycled() || shape == null) return null;
        // The result is a square of the icon's width, so a taller icon is squeezed into it; the
        // floor of 1 keeps createBitmap from getting a zero size.
        int side = Math.max(icon.getWidth(), 1);
        Path[] paths = ShapeCache.cachedShapeKey == shape && ShapeCache.cachedPaths != null
                ? ShapeCache.cachedPaths : ShapeCache.buildPaths(shape);
        // A copy is transformed because the cached path must stay in its 100 by 100 box for later
        // calls.
        Path outline = new Path(paths[0]);
        Matrix matrix = new Matrix();
        matrix.setScale(side / 100f, side / 100f);
        outline.transform(matrix);

        Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int background = CollectionUtils.dominantColor(icon);
        if (background == CollectionUtils.NO_COLOR) background = CollectionUtils.fallbackColor(icon);
        // Alpha is forced to full so the fill is opaque even when the picked colour is
        // translucent.
        paint.setColor(background | 0xff000000);
        canvas.drawPath(outline, paint);

        // The clip is undone by restore so the stroke below is not cut at the outline's edge.
        canvas.save();
        canvas.clipPath(outline);
        float share = shape.scale * contentScale;
        // With side 192 and share 0.8 the inset is 19.2, so the icon fills 19.2 to 172.8; a share
        // above 1 gives a negative inset and the clip trims the overflow.
        float inset = side * (1f - share) / 2f;
        canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                new RectF(inset, inset, side - inset, side - inset), paint);
        canvas.restore();

        if (strokeColor != 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            // Side 192 gives a 4-pixel stroke.
            stroke.setStrokeWidth(Math.max(1f, side / 48f));
            stroke.setColor(strokeColor);
            canvas.drawPath(outline, stroke);
        }
        return result;
    }

    /**
     * The icon's visible part (pixels of alpha 128 and up) stretched back to the icon's size, so a
     * margin round the drawing goes; null when nothing is visible.
     */
    public static Bitmap extractShape(Bitmap icon) {
        if (icon == null || icon.isRecycled()) return null;
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        // right and bottom are exclusive edges (x + 1), so one visible pixel at x 5 gives the span
        // 5 to 6.
        int left = width, top = height, right = 0, bottom = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) >= 128) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        // When no pixel is visible, left stays at width and right at 0, so the bounds are empty.
        if (left >= right || top >= bottom) return null;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(icon, new Rect(left, top, right, bottom), new Rect(0, 0, width, height),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
