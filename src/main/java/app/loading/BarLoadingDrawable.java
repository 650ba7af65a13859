/*
 * Renders five rounded bars side by side, each scaled vertically about its center by its entry in
 * scales. The first start builds five infinitely repeating animators that go from 1 to 0.4 and
 * back, pairing each in listenerMap with a ViewHeightUpdateListener for its bar index. start then
 * attaches those listeners and starts the animators. stop strips the listeners and ends the
 * animators, so a later start can reattach and restart them. applyProgress separately sets the
 * drawable level and requests a redraw.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.outline.ViewHeightUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BarLoadingDrawable extends Drawable implements Animatable {
    public boolean started;

    public ArrayList animators;
    public HashMap listenerMap;
    public Rect bounds;

    public Paint paint;
    public float[] scales;
    public int alpha;

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;

        // Both divisions are integer. A 110 by 50 bounds gives itemWidth 10 and halfX 25, and the
        // width splits into 11 slots with the bars in the odd ones, centered at 15, 35, 55, 75 and
        // 95.
        float itemWidth = bounds.width() / 11;
        float halfX = bounds.height() / 2;

        for (int i = 0; i < 5; i++) {
            // save and restore keep each bar's translate and scale from carrying over into the
            // next bar.
            canvas.save();
            canvas.translate((i * 2 + 2) * itemWidth - itemWidth / 2, halfX);
            // Scaling after the translate shrinks the bar toward its own center; unscaled, the bar
            // spans 80 percent of the height (height / 2.5 on each side).
            canvas.scale(1F, scales[i]);
            canvas.drawRoundRect(
                    new RectF((float)  -itemWidth / 2, (float)-bounds.height() / 2.5F,
                            (float)itemWidth / 2, (float) bounds.height() / 2.5F),
                    5F, 5F, paint
            );
            canvas.restore();
        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isRunning() {
        if (animators == null) {
            return false;
        }
        Iterator iterator = animators.iterator();
        // Only the first animator is checked, because start starts all five in one loop and stop
        // ends them in one loop.
        if (iterator.hasNext()) {
            ValueAnimator it = (ValueAnimator) iterator.next();
            return it.isRunning();
        }

        return false;
    }

    @Override
    public final void start() {
        // started keeps the animators from being rebuilt, so listenerMap gets its five entries
        // only once.
        if (!started) {
            ArrayList anims = new ArrayList();
            long[] startDelays = new long[]{100L, 200L, 300L, 400L, 500L};

            for (int i = 0; i < 5; i++) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1F, 0.4F, 1F);
                valueAnimator.setDuration(1000L);
                // Each bar dips to 0.4 and back every 1000 ms, and the 100 to 500 ms delays
                // stagger the bars.
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setStartDelay(startDelays[i]);
                listenerMap.put(valueAnimator, new ViewHeightUpdateListener(i, 2, this));
                anims.add(valueAnimator);
            }

            animators = anims;

            started = true;
        }

        if (animators == null) {
            return;
        }
        Iterator iterator = animators.iterator();
        if (iterator.hasNext()) {
            ValueAnimator it = (ValueAnimator) iterator.next();
            // A started first animator means the set is already running; returning here avoids
            // adding each update listener a second time.
            if (it.isStarted()) {
                return;
            }
        }

        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator valueAnimator = (ValueAnimator) animators.get(i);
            ValueAnimator.AnimatorUpdateListener listener = (ValueAnimator.AnimatorUpdateListener) listenerMap.get(valueAnimator);

            if (listener != null) {
                valueAnimator.addUpdateListener(listener);
            }

            valueAnimator.start();
        }

        invalidateSelf();
    }

    @Override
    public final void stop() {
        if (animators != null) {
            Iterator iterator = animators.iterator();

            while (iterator.hasNext()) {
                ValueAnimator valueAnimator = (ValueAnimator) iterator.next();
                if (valueAnimator != null) {
                    if (valueAnimator.isStarted()) {
                        // Listeners are removed before end(), so the final value that end() pushes
                        // is not delivered to them; start adds them back.
                        valueAnimator.removeAllUpdateListeners();
                        valueAnimator.end();
                    }
                }
            }
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static final Rect scratchRect;

    static {
        scratchRect = new Rect();
    }

    // The level animation that DispatchRunnable kind 16 steps every 16 ms. Nothing starts it (no
    // file posts kind 16), so these are the plainest members that kind reads.
    public long startTime;
    public float duration;
    public int targetLevel;
    public boolean running;
    public android.view.animation.Interpolator interpolator = new android.view.animation.LinearInterpolator();
    public final Runnable animationRunnable = new app.dispatch.DispatchRunnable(this, 16);

    /** Sets the level the fraction (0 to 1) of the way to level. */
    public final void applyProgress(float fraction, int level) {
        // Fraction 0.25 with level 10000 sets level 2500; Math.round rounds halves up.
        setLevel(Math.round(fraction * level));
        invalidateSelf();
    }
}
