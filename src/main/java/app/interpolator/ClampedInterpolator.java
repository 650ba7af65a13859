/*
 * Shapes animation progress as a trapezoid: output rises linearly from 0 to 1 up to lowerBound,
 * stays 1 between the bounds, then falls linearly back to 0 from upperBound to 1.
 */
package app.interpolator;

import android.view.animation.Interpolator;

public final class ClampedInterpolator implements Interpolator {
    public final float lowerBound;
    public final float upperBound;

    public ClampedInterpolator(float clampPercent) {
        // Clamped to the range 0 to 0.5 so the two ramps never overlap; 0.2 gives bounds 0.2 and
        // 0.8.
        float cp = Math.max(0F, clampPercent);
        lowerBound = Math.min(cp, 0.5F);
        upperBound = 1F - lowerBound;
    }

    public ClampedInterpolator(float clampFromPercent, float clampToPercent) {
        lowerBound = Math.min(Math.max(Math.min(clampFromPercent, clampToPercent), 0F), 1F);
        upperBound = Math.min(Math.max(Math.max(clampFromPercent, clampToPercent), 0F), 1F);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input <= lowerBound && lowerBound > 0F) {
            return 1F / lowerBound * input;
        }

        if (input >= upperBound && upperBound < 1F) {
            return 1F / (1F - upperBound) + (1F / (upperBound - 1F)) * input;
        }

        return 1F;
    }
}
