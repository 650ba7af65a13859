package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.util2.FormulaUtilsKt;

/**
 * A material switch drawn by hand: a track and a round thumb that slides to the right when on.
 * A click starts the slide: from position x (0 off, 1 on) at time v, over w ms shaped by p,
 * towards r (on or off); n is the thumb's position now, d is set while it slides, and F draws the
 * next frame about every 16 ms until f() ends the slide.
 */
public class Switch extends View implements View.OnClickListener {
    public boolean checked;
    /** Start time of the slide (uptime ms). */
    public long v;
    /** Length of the slide in ms. */
    public float w = 250f;
    public Interpolator p = new DecelerateInterpolator();
    /** The slide's target: on. */
    public boolean r;
    /** The thumb's position now, 0 (off) to 1 (on). */
    public float n;
    /** The thumb's position when the slide started. */
    public float x;
    /** Set while the slide runs. */
    public boolean d;
    /** Draws one frame of the slide. */
    public Runnable F = this::step;

    public int onColor = 0xff2196f3;
    public int offColor = 0xffbdbdbd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        r = checked;
        d = false;
        n = checked ? 1f : 0f;
        invalidate();
    }

    @Override
    public void onClick(View view) {
        r = !checked;
        x = n;
        v = SystemClock.uptimeMillis();
        d = true;
        step();
    }

    void step() {
        float fraction = Math.min(1.0f, (SystemClock.uptimeMillis() - v) / w);
        float t = p.getInterpolation(fraction);
        n = r ? FormulaUtilsKt.blend(1.0f, t, x, t) : (1.0f - t) * x;
        if (fraction == 1.0f) {
            f();
        }
        if (d) {
            if (getHandler() != null) {
                getHandler().postAtTime(F, SystemClock.uptimeMillis() + 16);
            } else {
                f();
            }
        }
        invalidate();
    }

    /** Ends the slide at its target. */
    public void f() {
        d = false;
        n = r ? 1f : 0f;
        checked = r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float wd = getWidth();
        if (h <= 0 || wd <= 0) {
            return;
        }
        float radius = h / 2f;
        paint.setColor(n > 0.5f ? onColor : offColor);
        paint.setAlpha(128);
        canvas.drawRoundRect(radius / 2, h / 4, wd - radius / 2, h * 3 / 4, h / 4, h / 4, paint);
        paint.setAlpha(255);
        float cx = radius + n * (wd - 2 * radius);
        canvas.drawCircle(cx, radius, radius * 0.9f, paint);
    }
}
