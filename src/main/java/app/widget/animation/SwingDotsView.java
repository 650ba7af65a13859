/*
 * Animates a row of dots hanging from anchors along the top edge, each drawn as a bitmap at the
 * end of a grey line from its anchor. onSizeChanged lays the anchors out through layoutDots. Each
 * onDraw maps the elapsed time in a 4-second loop through an interpolator, updateDots moves the
 * dots, and then lines and bitmaps are drawn. A single dot swings alone. With several, the first
 * dot takes only non-negative angles and the last only non-positive ones, while the middle dots
 * wobble and are nudged by touching neighbours. onDestroy nulls the lists and paint, so nothing
 * may be drawn or laid out after it.
 */
package app.widget.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import app.interpolator.MultiPointInterpolator;

import app.anim.BaseAnimView;

import app.util2.FormulaUtilsKt;

import java.util.ArrayList;
import java.util.Random;

public final class SwingDotsView extends BaseAnimView {
    /**
     * Supplies the random swing steps of the middle dots.
     */
    public Random random;
    public ArrayList dots;
    /**
     * Paired with dots by index; bitmaps are drawn only when both lists have the same size.
     */
    public ArrayList dotBitmaps;
    public MultiPointInterpolator accelerateInterpolator;
    public MultiPointInterpolator decelerateInterpolator;
    public Paint paint;
    public Matrix matrix;
    /**
     * Fade factor for the connecting lines, in 0..1, scaled to a 0..255 alpha. It is separate from
     * the local loop progress in onDraw.
     */
    public float progress;
    /**
     * 0 means the loop hasn't started; onDraw sets it on the first frame and clears it after 4000
     * ms.
     */
    public long startTime;
    public Context context;
    public int dotCount;
    /**
     * In pixels. Used as the drawn bitmap width, the spacing between anchors and the overlap
     * distance.
     */
    public int dotSize;
    /**
     * Pendulum length from anchor to dot centre, one fifth of the view height.
     */
    public int dotRadius;
    public int viewWidth;
    public int viewHeight;
    public float density;


    @Override
    public final void onSizeChanged(int width, int height) {
        if (viewWidth == width && viewHeight == height) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        layoutDots();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.startTime == 0) this.startTime = System.currentTimeMillis();
        long progressTime = System.currentTimeMillis() - this.startTime;
        // Past 4000 ms the loop restarts, e.g. 5000 ms elapsed becomes 0, so progress stays within
        // 0..1.
        if (progressTime > 4000) {
            this.startTime = 0;
            progressTime = 0;
        }
        float progress = (progressTime / 4000.0f);
        if (dotCount == 1) {
            updateDots(decelerateInterpolator.getInterpolation(progress));
        } else {
            updateDots(accelerateInterpolator.getInterpolation(progress));
        }
        // Until bitmaps exist, nothing is drawn at all, not even the lines.
        if (dotBitmaps.size() == 0) return;
        for (int i = 0; i < dots.size(); i++) {
            Dot dot = (Dot) dots.get(i);
            paint.setColor(Color.GRAY);
            paint.setAlpha((int) (this.progress * 255));
            canvas.drawLine(dot.anchorX, dot.anchorY, dot.x, dot.y, paint);
            if (dotBitmaps.size() == dots.size()) {
                int bitmapWidth = ((Bitmap) dotBitmaps.get(i)).getWidth();
                int bitmapHeight = ((Bitmap) dotBitmaps.get(i)).getHeight();
                // The scale fits the bitmap width to dotSize, e.g. a 100 px bitmap with dotSize 50
                // gives scale 0.5 and a pivot of 25. The matrix then scales, rotates about the
                // scaled centre, and translates that centre onto the dot.
                float scale = this.dotSize / (float) bitmapWidth;
                float px = (bitmapWidth * scale) / 2;
                float py = (bitmapHeight * scale) / 2;
                matrix.setScale(scale, scale);
                matrix.postRotate(dot.angle, px, py);
                matrix.postTranslate(dot.x - px, dot.y - py);
                canvas.drawBitmap((Bitmap) dotBitmaps.get(i), matrix, paint);
            }
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        // After this the lists, interpolators, paint and matrix are null, so a later draw or
        // layout would throw.
        context = null;
        this.dotBitmaps.clear();
        this.dotBitmaps = null;
        this.dots.clear();
        this.dots = null;
        this.decelerateInterpolator = null;
        this.accelerateInterpolator = null;
        paint = null;
        matrix = null;
    }

    public final void layoutDots() {
        // Layout waits until the view has a size and there is at least one dot.
        if (viewWidth <= 0 || viewHeight <= 0 || dotCount == 0) return;
        dotRadius = viewHeight / 5;
        // Example: viewHeight 500 and density 2 give dotRadius 100 and width (int)83.33 = 83. With
        // 3 dots and viewWidth 1000, startX is (1000 − 166)/2 = 417, so the anchors sit at 417,
        // 500 and 583.
        int width = (int) (dotRadius * 0.41666666f * density);
        // Centre the row of dots horizontally
        int startX = dotCount > 1 ? (viewWidth - (dotCount - 1) * width) / 2 : viewWidth / 2;
        // Rebuilding is skipped when count, size and row position match, since it would reset
        // every swing.
        if (this.dotCount == this.dots.size() && this.dotSize == width
                && ((Dot) this.dots.get(0)).anchorX == startX) {
            return;
        }
        // From here every dot is rebuilt at rest, which restarts all swings.
        this.dotSize = width;
        this.dots.clear();
        for (int i = 0; i < dotCount; i++) {
            Dot dot = new Dot();
            dot.bounds = new RectF();
            // The middle dots move 0.1 degrees per frame until a random step replaces this value.
            dot.swingStep = 0.1f;
            dot.forward = false;
            dot.anchorX = startX + i * dotSize;
            dot.anchorY = 0f;
            dot.x = dot.anchorX;
            // At rest the dot hangs straight below its anchor, one dotRadius down.
            dot.y = dot.anchorY + dotRadius;
            this.dots.add(dot);
        }
    }

    /**
     * Compares centre distance with dotSize. Adjacent resting dots are exactly dotSize apart (e.g.
     * 83 and 83), so they already count as touching.
     */
    public final boolean isOverlapping(Dot dot1, Dot dot2) {
        double distance = Math.hypot(dot1.x - dot2.x, dot1.y - dot2.y);
        if (distance <= dotSize) {
            return true;
        }
        return false;
    }

    public final void updateDots(float interpolationProgress) {
        float maxAngle = 15;
        // Example: an interpolation of 0.5 gives 7.5 degrees.
        float currentAngleStep = maxAngle * interpolationProgress;
        if (dotCount == 1) {
            Dot dot = (Dot) dots.get(0);
            dot.forward = (dot.angle - currentAngleStep > 0);
            dot.angle = currentAngleStep;
            // Pendulum position: x = anchorX − r·sin θ and y = anchorY + r·cos θ. With r 100 and
            // 15°, the dot moves about 25.9 left and sits about 96.6 below the anchor.
            dot.x = (float) (dot.anchorX - dotRadius * Math.sin(currentAngleStep / 180 * Math.PI));
            dot.y = (float) (dot.anchorY + dotRadius * Math.cos(currentAngleStep / 180 * Math.PI));
            // Bounds are a square of side dotSize centred on the dot.
            dot.bounds.set(dot.x - dotSize / 2.0f, dot.y - dotSize / 2.0f, dot.x + dotSize / 2.0f, dot.y + dotSize / 2.0f);
            return;
        } else {
            for (int i = 0; i < dots.size(); i++) {
                Dot dot = (Dot) dots.get(i);
                if (i < 1) {
                    // The first dot only swings to the positive side
                    float angle = Math.max(0, currentAngleStep);
                    // forward records whether the angle grew this frame; the neighbour push test
                    // below reads it.
                    dot.forward = (angle - dot.angle > 0);
                    dot.angle = angle;
                    dot.x = (float) (dot.anchorX - dotRadius * Math.sin(angle / 180 * Math.PI));
                    dot.y = (float) (dot.anchorY + dotRadius * Math.cos(angle / 180 * Math.PI));
                } else if (i >= dots.size() - 1) {
                    // The last dot only swings to the negative side
                    float angle = Math.min(0, currentAngleStep);
                    dot.forward = (angle - dot.angle > 0);
                    dot.angle = angle;
                    dot.x = (float) (dot.anchorX - dotRadius * Math.sin(angle / 180 * Math.PI));
                    dot.y = (float) (dot.anchorY + dotRadius * Math.cos(angle / 180 * Math.PI));
                } else {
                    // Middle dots wobble slightly between -2 and 2 degrees
                    if (dot.angle > 2) {
                        dot.forward = false;
                    } else if (dot.angle < -2) {
                        dot.forward = true;
                    }
                    if (dot.forward) {
                        dot.angle += dot.swingStep;
                    } else {
                        dot.angle -= dot.swingStep;
                    }
                    dot.x = (float) (dot.anchorX - dotRadius * Math.sin(dot.angle / 180 * Math.PI));
                    dot.y = (float) (dot.anchorY + dotRadius * Math.cos(dot.angle / 180 * Math.PI));
                }
                dot.bounds.set(dot.x - dotSize / 2.0f, dot.y - dotSize / 2.0f, dot.x + dotSize / 2.0f, dot.y + dotSize / 2.0f);
            }
            for (int i = 1; i < dots.size() - 1; i++) {
                Dot dot = (Dot) dots.get(i);
                float leftAngle = Math.abs(((Dot) dots.get(0)).angle);
                float rightAngle = Math.abs(((Dot) FormulaUtilsKt.getFromEnd(1, dots)).angle);
                if (leftAngle < 1 && rightAngle < 1) {
                    // A new step between 0.02 and 0.05 degrees is drawn only while both end dots
                    // are within 1 degree of rest.
                    dot.swingStep = (random.nextFloat() * 0.03f) + 0.02f;
                }
                Dot lastDot = null;
                Dot nextDot = null;
                // i runs from 1 to size − 2, so both neighbours always exist and these checks
                // always pass.
                if (i - 1 >= 0) {
                    lastDot = (Dot) dots.get(i - 1);
                }
                if (i + 1 < dots.size()) {
                    nextDot = (Dot) dots.get(i + 1);
                }
                // A touching neighbour pushes the dot in its own direction
                if (lastDot != null && nextDot != null) {
                    // A touching left neighbour moving forward carries this dot forward; otherwise
                    // a touching right neighbour moving back carries it back. The left neighbour
                    // is checked first.
                    if (isOverlapping(dot, lastDot) && lastDot.forward) {
                        dot.forward = true;
                    } else if (isOverlapping(dot, nextDot) && !nextDot.forward) {
                        dot.forward = false;
                    }
                }
            }
        }
    }
}
