package app.interpolator;

import android.view.animation.Interpolator;

/**
 * Goes up in equal steps instead of smoothly: the input is cut into steps parts and each part
 * gives the value at its start. With 2 steps, inputs below 0.5 give 0 and the rest give 0.5 (1 at
 * the very end).
 */
public final class StepInterpolator implements Interpolator {
    public final int steps;

    public StepInterpolator(int steps) {
        this.steps = Math.max(1, steps);
    }

    @Override
    public float getInterpolation(float input) {
        return (float) Math.floor(input * steps) / steps;
    }
}
