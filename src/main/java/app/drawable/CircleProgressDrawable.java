/*
 * Draws a ring sized to the square that fits in the bounds. Every frame recomputes that square
 * from the bounds and the stroke width, then paints the track and the arc with ring's paints. The
 * level drives both modes: onLevelChange only invalidates, and draw reads getLevel again. Alpha is
 * stored here, not only in the paints, because draw resets the track paint's colour each frame.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The store's round progress ring: a full track in ring.backgroundColor and an arc in
 * ring.progressPaint. Determinate, the arc runs clockwise from the top for level / 10000 of the
 * circle (ProgressBar sets the level from the progress). Indeterminate, a quarter arc turns with
 * the level that ProgressBar animates.
 */
public final class CircleProgressDrawable extends Drawable {
    /** How the ring is painted; change it, then call invalidateSelf. */
    public static final class Ring {
        public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int backgroundColor;
        public float strokeWidth;

        /**
         * The width is kept apart from the paints because draw insets the ring by half of it.
         */
        Ring(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setStrokeWidth(strokeWidth);
        }
    }

    public final Ring ring;
    private final boolean indeterminate;
    private final RectF arcBounds = new RectF();
    private int alpha = 255;

    public CircleProgressDrawable(Context context, boolean indeterminate) {
        this.indeterminate = indeterminate;
        // The stroke is 3dp, so 6px at density 2.
        this.ring = new Ring(3f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A stroke is centred on its path, so insetting by half the stroke keeps it inside the
        // bounds.
        float inset = ring.strokeWidth / 2f;
        // Bounds 100 by 60 with a 6px stroke give inset 3, size 60, left 50 - 30 + 3 = 23 and top
        // 3. The arc box is then 23 to 77 across and 3 to 57 down.
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.exactCenterX() - size / 2f + inset;
        float top = bounds.exactCenterY() - size / 2f + inset;
        arcBounds.set(left, top, left + size - 2f * inset, top + size - 2f * inset);
        ring.backgroundPaint.setColor(ring.backgroundColor);
        // setColor also resets the paint's alpha, so the drawable alpha is folded in here. A
        // colour alpha of 128 at drawable alpha 128 gives 64.
        ring.backgroundPaint.setAlpha(Color.alpha(ring.backgroundColor) * alpha / 255);
        canvas.drawOval(arcBounds, ring.backgroundPaint);
        // Level 2500 gives 0.25. Determinate, that sweeps 90 degrees clockwise from the top.
        // Indeterminate, the quarter arc starts at 0 degrees.
        float fraction = getLevel() / 10000f;
        if (indeterminate) {
            canvas.drawArc(arcBounds, -90f + 360f * fraction, 90f, false, ring.progressPaint);
        } else if (fraction > 0f) {
            canvas.drawArc(arcBounds, -90f, 360f * fraction, false, ring.progressPaint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true reports that the look changed with the level.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        ring.progressPaint.setAlpha(alpha);
        // This alpha lasts only until the next draw, which recomputes it from the track colour.
        ring.backgroundPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.progressPaint.setColorFilter(colorFilter);
        ring.backgroundPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The centre and corners around the ring stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
