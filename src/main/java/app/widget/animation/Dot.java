package app.widget.animation;

import android.graphics.RectF;

/** One pendulum dot of SwingDotsView: where it hangs from, where it is, its swing and its bounds. */
public final class Dot {
    public float anchorX;
    public float anchorY;
    public float x;
    public float y;
    /** Degrees from straight down; positive swings to the left. */
    public float angle;
    public float swingStep;
    public boolean forward;
    public RectF bounds;
}
