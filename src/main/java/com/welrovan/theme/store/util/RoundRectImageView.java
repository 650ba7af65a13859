/*
 * Draws its image clipped to a rounded rectangle over the whole view, caching the clip path
 * between draws. onDraw rebuilds the path only when layoutChanged is set or the width or height
 * differs from the size it was built for. Radius fields changed from outside therefore take effect
 * only once callers set layoutChanged or the size changes.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a rounded rectangle: every corner cornerRadius pixels, or, when useCornerRadii,
 * each corner its own radius. layoutChanged tells it to rebuild the clip for new bounds.
 */
public class RoundRectImageView extends ImageView {
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    public boolean useCornerRadii;
    /**
     * Starts true so that the first draw builds the path; each rebuild clears it.
     */
    public boolean layoutChanged = true;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int clipWidth = -1;
    private int clipHeight = -1;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layoutChanged || clipWidth != getWidth() || clipHeight != getHeight()) {
            clipWidth = getWidth();
            clipHeight = getHeight();
            bounds.set(0, 0, clipWidth, clipHeight);
            clipPath.reset();
            // addRoundRect needs an x and a y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left, hence each radius twice.
            float[] radii = useCornerRadii
                    ? new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}
                    : new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            layoutChanged = false;
        }
        // Saving and restoring the canvas keeps the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
