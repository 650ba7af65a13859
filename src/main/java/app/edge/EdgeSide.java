package app.edge;

import android.graphics.Rect;

/**
 * One side of the crop window that a handle drags. Each side holds its position (x for LEFT and
 * RIGHT, y for TOP and BOTTOM); a side moves to the touch point, kept inside bounds, with the given
 * snap radius and aspect ratio, and the other sides follow to keep the ratio.
 */
public enum EdgeSide {
    LEFT, TOP, RIGHT, BOTTOM;

    /** The smallest width or height the crop window may shrink to, in pixels. */
    public static final int MIN_LENGTH = 40;

    /** x for LEFT and RIGHT, y for TOP and BOTTOM. */
    public float position;

    /** Moves this side to the touch point (x, y), snapped to bounds within snapRadius. */
    public void applyToLayer(Rect bounds, float x, float y, float snapRadius, float aspectRatio) {
        switch (this) {
            case LEFT:
                position = moveLeft(x, bounds, snapRadius, aspectRatio);
                break;
            case TOP:
                position = moveTop(y, bounds, snapRadius, aspectRatio);
                break;
            case RIGHT:
                position = moveRight(x, bounds, snapRadius, aspectRatio);
                break;
            default:
                position = moveBottom(y, bounds, snapRadius, aspectRatio);
                break;
        }
    }

    /** The same move as applyToLayer, under the name the edge layouts use. */
    public void layoutInRect(Rect bounds, float x, float y, float snapRadius, float aspectRatio) {
        applyToLayer(bounds, x, y, snapRadius, aspectRatio);
    }

    /** Places this side where the other three sides and the aspect ratio (width / height) put it. */
    public void apply(float aspectRatio) {
        float left = LEFT.position;
        float top = TOP.position;
        float right = RIGHT.position;
        float bottom = BOTTOM.position;
        switch (this) {
            case LEFT:
                position = right - (bottom - top) * aspectRatio;
                break;
            case TOP:
                position = bottom - (right - left) / aspectRatio;
                break;
            case RIGHT:
                position = left + (bottom - top) * aspectRatio;
                break;
            default:
                position = top + (right - left) / aspectRatio;
                break;
        }
    }

    /** Whether this side lies within margin of its own side of bounds, or beyond it. */
    public boolean isOutside(Rect bounds, float margin) {
        switch (this) {
            case LEFT:
                return position - bounds.left < margin;
            case TOP:
                return position - bounds.top < margin;
            case RIGHT:
                return bounds.right - position < margin;
            default:
                return bounds.bottom - position < margin;
        }
    }

    /** Moves this side onto its own side of bounds and returns how far it moved. */
    public float measure(Rect bounds) {
        float old = position;
        position = snapped(bounds);
        return position - old;
    }

    /** Moves this side by distance. */
    public void shift(float distance) {
        position += distance;
    }

    /**
     * Whether snapping side (an adjacent side) onto bounds, with the side opposite to it moved by the
     * same amount, and this side then placed by the aspect ratio, would leave the window outside
     * bounds. A side that is not adjacent to this one always answers true.
     */
    public boolean fitsWith(EdgeSide side, Rect bounds, float aspectRatio) {
        float offset = side.snapped(bounds) - side.position;
        float left = LEFT.position;
        float top = TOP.position;
        float right = RIGHT.position;
        float bottom = BOTTOM.position;
        switch (this) {
            case LEFT:
            case RIGHT:
                if (side == TOP) {
                    top = bounds.top;
                    bottom = bottom - offset;
                } else if (side == BOTTOM) {
                    bottom = bounds.bottom;
                    top = top - offset;
                } else {
                    return true;
                }
                if (this == LEFT) {
                    left = right - (bottom - top) * aspectRatio;
                } else {
                    right = left + (bottom - top) * aspectRatio;
                }
                break;
            default:
                if (side == LEFT) {
                    left = bounds.left;
                    right = right - offset;
                } else if (side == RIGHT) {
                    right = bounds.right;
                    left = left - offset;
                } else {
                    return true;
                }
                if (this == TOP) {
                    top = bottom - (right - left) / aspectRatio;
                } else {
                    bottom = top + (right - left) / aspectRatio;
                }
                break;
        }
        return top < bounds.top || left < bounds.left || bottom > bounds.bottom || right > bounds.right;
    }

    private float snapped(Rect bounds) {
        switch (this) {
            case LEFT:
                return bounds.left;
            case TOP:
                return bounds.top;
            case RIGHT:
                return bounds.right;
            default:
                return bounds.bottom;
        }
    }

    private static float moveLeft(float x, Rect bounds, float snapRadius, float aspectRatio) {
        if (x - bounds.left < snapRadius) {
            return bounds.left;
        }
        float right = RIGHT.position;
        float tooNarrow = x >= right - MIN_LENGTH ? right - MIN_LENGTH : Float.POSITIVE_INFINITY;
        float tooLow = (right - x) / aspectRatio <= MIN_LENGTH ? right - MIN_LENGTH * aspectRatio : Float.POSITIVE_INFINITY;
        return Math.min(x, Math.min(tooNarrow, tooLow));
    }

    private static float moveRight(float x, Rect bounds, float snapRadius, float aspectRatio) {
        if (bounds.right - x < snapRadius) {
            return bounds.right;
        }
        float left = LEFT.position;
        float tooNarrow = x <= left + MIN_LENGTH ? left + MIN_LENGTH : Float.NEGATIVE_INFINITY;
        float tooLow = (x - left) / aspectRatio <= MIN_LENGTH ? left + MIN_LENGTH * aspectRatio : Float.NEGATIVE_INFINITY;
        return Math.max(x, Math.max(tooNarrow, tooLow));
    }

    private static float moveTop(float y, Rect bounds, float snapRadius, float aspectRatio) {
        if (y - bounds.top < snapRadius) {
            return bounds.top;
        }
        float bottom = BOTTOM.position;
        float tooLow = y >= bottom - MIN_LENGTH ? bottom - MIN_LENGTH : Float.POSITIVE_INFINITY;
        float tooNarrow = (bottom - y) * aspectRatio <= MIN_LENGTH ? bottom - MIN_LENGTH / aspectRatio : Float.POSITIVE_INFINITY;
        return Math.min(y, Math.min(tooLow, tooNarrow));
    }

    private static float moveBottom(float y, Rect bounds, float snapRadius, float aspectRatio) {
        if (bounds.bottom - y < snapRadius) {
            return bounds.bottom;
        }
        float top = TOP.position;
        float tooLow = y <= top + MIN_LENGTH ? top + MIN_LENGTH : Float.NEGATIVE_INFINITY;
        float tooNarrow = (y - top) * aspectRatio <= MIN_LENGTH ? top + MIN_LENGTH / aspectRatio : Float.NEGATIVE_INFINITY;
        return Math.max(y, Math.max(tooLow, tooNarrow));
    }
}
