/*
 * Evaluates a cubic Bezier curve at parameter t. The start and end points come from the caller,
 * and the two control points come from public fields that may be replaced between calls; each call
 * returns a newly allocated PointF.
 */
package app.interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CubicBezierInterpolator implements Interpolator {
    public PointF controlPoint1;
    public PointF controlPoint2;

    public CubicBezierInterpolator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    /**
     * t = 0 yields start's coordinates and t = 1 yields end's, since every other weight is then
     * zero.
     */
    public final PointF bezierPoint(float t, PointF start, PointF end) {
        float oneMinusT = 1F - t;
        PointF point = new PointF();

        // These are the cubic Bernstein weights, which always sum to 1; at t = 0.5 they are 0.125,
        // 0.375, 0.375 and 0.125.
        float value1 = oneMinusT * oneMinusT * oneMinusT; // P0 weight
        float threeOneMinusT = 3F * oneMinusT;
        float value2 = oneMinusT * threeOneMinusT * t; // P1 weight
        float value3 = threeOneMinusT * t * t; // P2 weight
        float value4 = t * t * t; // P3 weight

        PointF controlPoint1 = this.controlPoint1;
        PointF controlPoint2 = this.controlPoint2;

        // Add up all components.
        point.x = end.x * value4 + (controlPoint2.x * value3 + (controlPoint1.x * value2 + start.x * value1));

        // The y axis uses the same weights as the x axis.
        point.y = value4 * end.y + (value3 * controlPoint2.y + (value2 * controlPoint1.y + value1 * start.y));

        return point;
    }

    @Override
    public final float getInterpolation(float input) {
        return 0;
    }
}
