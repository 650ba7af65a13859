/*
 * Interpolates across a sequence of key values spaced evenly over 0 to 1, with one segment per
 * adjacent pair. The constructor fixes the segment boundaries in fractions, and setInterpolatorAt
 * can give a segment its own easing. getInterpolation clamps the input, finds its segment and
 * rescales it to a local 0-to-1 fraction, then hands that segment's two key values to
 * FormulaUtilsKt.lerp.
 */
package app.interpolator;

import android.view.animation.Interpolator;

import app.util2.FormulaUtilsKt;

public final class MultiPointInterpolator implements Interpolator {
    public final float[] keyValues;

    public float[] fractions;
    public Interpolator[] interpolators;
    public float interval;

    public MultiPointInterpolator(float... keyValues) {
        this.keyValues = keyValues;
        // With fewer than two key values there are no segments, so fractions and interpolators
        // stay null. getInterpolation returns before reading them. Three key values give interval
        // 0.5 and boundaries 0, 0.5 and 1.
        if (this.keyValues != null && this.keyValues.length > 1) {
            fractions = new float[this.keyValues.length];
            interpolators = new Interpolator[this.keyValues.length - 1];
            interval = (float) 1 / (this.keyValues.length - 1);
            for (int i = 0; i < this.keyValues.length; i++) {
                fractions[i] = i * interval;
            }
        }
    }

    public final void setInterpolatorAt(Interpolator interpolator, int fromIndex) {
        // Index i is the segment from keyValues[i] to keyValues[i + 1]; out-of-range indexes are
        // ignored.
        if (interpolators == null || fromIndex < 0 || fromIndex >= interpolators.length) {
            return;
        }

        interpolators[fromIndex] = interpolator;
    }

    @Override
    public final float getInterpolation(float input) {
        if (keyValues == null) {
            return 0;
        }

        int size = keyValues.length;
        if (size == 0) {
            return 0;
        } else if (size == 1) {
            return keyValues[0];
        }

        input = Math.max(0F, Math.min(input, 1F));

        // Find the segment that contains the input.
        int index = 0;
        for (int i = 0; i < size - 1; i++) {
            float x1 = fractions[i];
            float x2 = fractions[i + 1];
            // A boundary hit picks the lower segment, so with three keys 0.5 lands in segment 0 at
            // local fraction 1, and 1 lands in segment 1.
            if (input == x1 || input == x2) {
                index = i;
                break;
            }
            if (input > x1 && input < x2) {
                index = i;
                break;
            }
        }

        // With interval 0.5, input 0.75 in segment 1 becomes (0.75 - 0.5) / 0.5 = 0.5.
        input = (input - fractions[index]) / interval;
        Interpolator interpolator = interpolators[index];

        if (interpolator != null) {
            float start = keyValues[index];
            float interpolation = interpolator.getInterpolation(input);
            return FormulaUtilsKt.lerp(keyValues[index + 1], keyValues[index], interpolation, start);
        } else {
            float start = keyValues[index];
            return FormulaUtilsKt.lerp(keyValues[index + 1], start, input, start);
        }
    }
}
