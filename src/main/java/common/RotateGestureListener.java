package common;

import com.model.s.launcher.gesture.RotateGestureDetector;

/** Hears the begin and the end of a two-finger rotation; a subclass overrides what it needs. */
public abstract class RotateGestureListener {
    public void onRotateBegin(RotateGestureDetector detector) {
    }

    public void onRotateEnd(RotateGestureDetector detector) {
    }
}
