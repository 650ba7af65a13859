package com.model.s.launcher.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger rotation. The angle is that of the line from the first finger to the second, in
 * degrees; it is followed without jumps, so a turn past 180 degrees keeps counting instead of
 * wrapping. The gesture begins when a second finger goes down and ends when one of the two lifts
 * or the touch is cancelled.
 */
public class RotateGestureDetector {

    /** Told of the gesture's begin, each move and its end. */
    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    protected final Context mContext;
    private final OnRotateGestureListener mListener;
    private boolean mGestureInProgress;
    private float mPreDegrees;
    private float mCurDegrees;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        mContext = context;
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mGestureInProgress && event.getPointerCount() == 2) {
                    mPreDegrees = mCurDegrees = angle(event);
                    mGestureInProgress = mListener.onRotateBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mGestureInProgress && event.getPointerCount() >= 2) {
                    float step = angle(event) - mCurDegrees;
                    // Bring the step into -180..180 so crossing the atan2 seam is no jump.
                    step = ((step % 360f) + 540f) % 360f - 180f;
                    float prev = mCurDegrees;
                    mCurDegrees += step;
                    if (mListener.onRotate(this)) {
                        mPreDegrees = prev;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGestureInProgress) {
                    mListener.onRotateEnd(this);
                    mGestureInProgress = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public float getPreDegrees() {
        return mPreDegrees;
    }

    public float getCurDegrees() {
        return mCurDegrees;
    }
}
