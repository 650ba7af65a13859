package com.model.s.launcher.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger vertical move ("shove"). The gesture begins when a second finger goes down, follows
 * the average Y of the first two fingers while they move, and ends when one of them lifts or the
 * touch is cancelled.
 */
public class ShoveGestureDetector {

    /** Told of the gesture's begin, each move and its end. */
    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);

        boolean onShoveBegin(ShoveGestureDetector detector);

        void onShoveEnd(ShoveGestureDetector detector);
    }

    protected final Context mContext;
    private final OnShoveGestureListener mListener;
    private boolean mGestureInProgress;
    private float mPrevAverageY;
    private float mCurrAverageY;

    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        mContext = context;
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mGestureInProgress && event.getPointerCount() == 2) {
                    mPrevAverageY = mCurrAverageY = averageY(event);
                    mGestureInProgress = mListener.onShoveBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mGestureInProgress && event.getPointerCount() >= 2) {
                    float y = averageY(event);
                    // The previous value moves on only when the listener takes the step.
                    float prev = mCurrAverageY;
                    mCurrAverageY = y;
                    if (mListener.onShove(this)) {
                        mPrevAverageY = prev;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGestureInProgress) {
                    mListener.onShoveEnd(this);
                    mGestureInProgress = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float averageY(MotionEvent event) {
        return (event.getY(0) + event.getY(1)) / 2f;
    }

    public float getPrevAverageY() {
        return mPrevAverageY;
    }

    public float getCurrAverageY() {
        return mCurrAverageY;
    }
}
