package com.example.search.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ticker.RippleCompleteListener;

/**
 * A layout that answers a click with a circle spreading from the touch point; when the circle has
 * filled the view, rippleListener (if set) is told.
 */
public class RippleView extends RelativeLayout {
    private static final long DURATION = 300L;

    public RippleCompleteListener rippleListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1f;
    private float touchY = -1f;
    private float radius;
    private ValueAnimator animator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(0x33FFFFFF);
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
        boolean handled = super.performClick();
        startRipple();
        return handled;
    }

    private void startRipple() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        final float cx = touchX < 0 ? getWidth() / 2f : touchX;
        final float cy = touchY < 0 ? getHeight() / 2f : touchY;
        final float max = (float) Math.hypot(Math.max(cx, getWidth() - cx), Math.max(cy, getHeight() - cy));
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            radius = max * (Float) a.getAnimatedValue();
            touchX = cx;
            touchY = cy;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0f;
                touchX = -1f;
                touchY = -1f;
                invalidate();
                if (rippleListener != null) {
                    rippleListener.onComplete(RippleView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0f) {
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }
}
