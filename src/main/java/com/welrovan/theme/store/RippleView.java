/*
 * Draws a translucent circle over the layout's children on each click, growing from the last touch
 * point. It calls onRippleComplete when the animation ends without being cancelled. onTouchEvent
 * records the down position, and performClick starts an animator. Each update of the animator
 * stores radius and invalidates, so dispatchDraw paints the circle above the children. A click
 * with no recorded touch, such as performClick called from code, starts the circle from the
 * centre.
 */
package com.welrovan.theme.store;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import store.ui.RippleCompleteListener;

/**
 * A layout of the theme store that answers a tap with a circle spreading from the touch point;
 * when the circle has filled the view, rippleCompleteListener (if set) is told. Subclasses may set
 * another duration and colour and tell other listeners in onRippleComplete.
 */
public class RippleView extends RelativeLayout {
    /**
     * Default length in milliseconds; setRipple changes it.
     */
    private long duration = 200L;

    public RippleCompleteListener rippleCompleteListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no touch point has been recorded. It is reset after each ripple.
     */
    private float touchX = -1f;
    private float touchY = -1f;
    /**
     * Zero means no circle is drawn.
     */
    private float radius;
    /**
     * Only one ripple runs at a time.
     */
    private ValueAnimator animator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Clickable so that RelativeLayout's touch handling turns a tap into performClick.
        setClickable(true);
        // The default colour is translucent black.
        paint.setColor(0x22000000);
    }

    /** How long the circle takes to fill the view, and its colour. */
    protected void setRipple(long duration, int color) {
        this.duration = duration;
        paint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Click listeners run first, and the ripple starts after them.
        boolean handled = super.performClick();
        startRipple();
        return handled;
    }

    private void startRipple() {
        if (animator != null) {
            // Cancelling runs the old listener's end handler, which resets touchX to -1, so a
            // click during a running ripple starts from the centre.
            animator.cancel();
        }
        if (touchX < 0f) {
            touchX = getWidth() / 2f;
            touchY = getHeight() / 2f;
        }
        // The radius reaches the farthest corner. For example, in a 100×50 view touched at
        // (20,10), hypot(80,40) ≈ 89.4.
        float max = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        animator = ValueAnimator.ofFloat(0f, max);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each ripple gets its own listener, so this flag covers only one animation.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0f;
                touchX = -1f;
                invalidate();
                // A ripple that was cut short by a new click does not report completion.
                if (!cancelled) {
                    onRippleComplete();
                }
            }
        });
        animator.start();
    }

    /** The circle has filled the view. */
    protected void onRippleComplete() {
        if (rippleCompleteListener != null) {
            rippleCompleteListener.onComplete(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the circle covers them.
        if (radius > 0f) {
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }
}
