/*
 * Compact brightness bar of the control center's main grid: a drag writes the level through
 * writeLevel, then ControlBarView hands it to trackLengthChangeListener, and a tap asks
 * changeListener for the detail page.
 */
package controlbar;

import android.content.Context;
import android.util.AttributeSet;

import brightness.BrightnessHelper;

/** Screen brightness bar: its level is the system brightness (0..255) in percent. */
public class BrightnessControlView extends ControlBarView {
    public BrightnessControlView(Context context) {
        super(context);
    }

    public BrightnessControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int readLevel() {
        // Multiplying before dividing keeps the fraction until the end, so with a MAX of 255,
        // brightness 128 gives 12800 / 255 = 50.
        return BrightnessHelper.getInstance(getContext()).getBrightness() * 100 / BrightnessHelper.MAX;
    }

    @Override
    protected void writeLevel(int percent) {
        BrightnessHelper.getInstance(getContext()).setBrightness(percent * BrightnessHelper.MAX / 100);
    }
}
