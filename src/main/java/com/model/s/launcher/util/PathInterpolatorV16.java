package com.model.s.launcher.util;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.interpolator.CubicBezierInterpolator;

/**
 * The card animations' ease curve (cubic Bezier 0.25, 0.1, 0.25, 1) where
 * android.view.animation.PathInterpolator is not available.
 */
public final class PathInterpolatorV16 implements Interpolator {
    private final CubicBezierInterpolator curve =
            new CubicBezierInterpolator(new PointF(0.25f, 0.1f), new PointF(0.25f, 1.0f));

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
