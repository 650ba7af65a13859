package anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * The cubic Bezier easing curve through two control points, under the name the sliding menu uses:
 * it hands each input to app.interpolator.CubicBezierInterpolator, which holds the curve.
 */
public class CubicBezierInterpolator implements Interpolator {
    private final app.interpolator.CubicBezierInterpolator curve;

    public CubicBezierInterpolator(PointF controlPoint1, PointF controlPoint2) {
        curve = new app.interpolator.CubicBezierInterpolator(controlPoint1, controlPoint2);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
