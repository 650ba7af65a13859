package app.edge;

import android.graphics.Rect;

/**
 * One side of the crop window that a handle drags: it moves to the touch point (x, y), kept inside
 * bounds, with the given snap radius and aspect ratio.
 */
public interface EdgeSide {
    void applyToLayer(Rect bounds, float x, float y, float snapRadius, float aspectRatio);
}
