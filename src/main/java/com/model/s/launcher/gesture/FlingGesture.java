package com.model.s.launcher.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Tells a swipe of the dock (or another view that forwards its touches) as one of four flings when
 * the finger lifts: 1 left, 2 right, 3 up, 4 down. The dock keeps swipe up/down gestures per icon
 * under the codes 3 and 4.
 */
public class FlingGesture {
    public static final int FLING_LEFT = 1;
    public static final int FLING_RIGHT = 2;
    public static final int FLING_UP = 3;
    public static final int FLING_DOWN = 4;

    /** Receives the fling code. */
    public interface FlingListener {
        void OnFling(int gestureType);
    }

    private FlingListener mListener;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private int mMinFlingVelocity = -1;
    private int mMinDistance = -1;

    public void setListener(FlingListener listener) {
        mListener = listener;
    }

    /** Forwards a touch; velocity and distance thresholds are the platform's defaults. */
    public void ForwardTouchEvent(MotionEvent ev) {
        track(ev, 50, 24);
    }

    /** Forwards a touch, with the thresholds of the given context's display. */
    public void ForwardTouchEvent(MotionEvent ev, Context context) {
        ViewConfiguration config = ViewConfiguration.get(context);
        track(ev, config.getScaledMinimumFlingVelocity(), config.getScaledTouchSlop());
    }

    private void track(MotionEvent ev, int minVelocity, int minDistance) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(ev, minVelocity, minDistance);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker == null) begin(ev, minVelocity, minDistance);
                mVelocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (mVelocityTracker == null) return;
                mVelocityTracker.addMovement(ev);
                mVelocityTracker.computeCurrentVelocity(1000);
                float vx = mVelocityTracker.getXVelocity();
                float vy = mVelocityTracker.getYVelocity();
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                end();
                int type = 0;
                if (Math.abs(dy) >= Math.abs(dx)) {
                    if (Math.abs(dy) > mMinDistance && Math.abs(vy) > mMinFlingVelocity) {
                        type = dy < 0 ? FLING_UP : FLING_DOWN;
                    }
                } else if (Math.abs(dx) > mMinDistance && Math.abs(vx) > mMinFlingVelocity) {
                    type = dx < 0 ? FLING_LEFT : FLING_RIGHT;
                }
                if (type != 0 && mListener != null) mListener.OnFling(type);
                break;
            case MotionEvent.ACTION_CANCEL:
                end();
                break;
        }
    }

    private void begin(MotionEvent ev, int minVelocity, int minDistance) {
        end();
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        mDownX = ev.getX();
        mDownY = ev.getY();
        mMinFlingVelocity = minVelocity;
        mMinDistance = minDistance;
    }

    private void end() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
