package app.anim;

import android.graphics.Canvas;

/**
 * An animation that its host view sizes, draws each frame, resumes and ends. The host calls
 * onSizeChanged, onDraw, onResume and onDestroy; an animation overrides those, or the
 * updateBounds, drawClock, prepare and release steps that they pass on to.
 */
public abstract class BaseAnimView {
    public void onSizeChanged(int width, int height) {
        updateBounds(width, height);
    }

    public void onDraw(Canvas canvas) {
        drawClock(canvas);
    }

    public void onResume() {
        prepare();
    }

    public void onDestroy() {
        release();
    }

    public void updateBounds(int width, int height) {
    }

    public void drawClock(Canvas canvas) {
    }

    public void prepare() {
    }

    public void release() {
    }
}
