package app.anim;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.background.BackgroundTask;

/**
 * A circle of color that grows and fades in around center, then holds or shrinks, and grows and
 * fades out on exit (mode 4). Each frame is app.background.BackgroundTask kind 22 (frameTask), which
 * moves the radius, alphaFraction and progress on from startTime and changes state. Nothing in the
 * project makes one yet.
 */
public class PulseDrawable extends Drawable {
    public final BackgroundTask frameTask = new BackgroundTask(this, 22);
    /** -1 and 0: fade and grow; 1: radius only; 2: held; 4: done. */
    public int state;
    /** 1 holds the circle once grown, 4 is the exit; other values shrink it away when grown. */
    public int mode;
    public long startTime;
    public long radiusDuration = 300;
    public long alphaDuration = 300;
    public final PointF center = new PointF();
    public float maxRadius;
    public float radius;
    public int color = Color.WHITE;
    /** The circle's alpha, 0 to 1 (the color's own alpha already applied). */
    public float alphaFraction;
    public float progress;
    public Interpolator enterInterpolator = new DecelerateInterpolator();
    public Interpolator exitInterpolator = new AccelerateInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setRadius(float x, float y, float radius) {
        center.set(x, y);
        this.radius = radius;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Frames are scheduled while the circle moves: states -1 and 1. */
    public boolean isRunning() {
        return state == -1 || state == 1;
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0f) {
            return;
        }
        paint.setColor(color);
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alphaFraction))));
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
