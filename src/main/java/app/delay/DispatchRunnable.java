/*
 * Runs one deferred action on a stored target, chosen by the integer kind fixed at construction.
 * The actions are hiding a dialog item's progress bar, re-posting a clock view's ticker,
 * initialising a preview renderer's launcher state, or notifying a time-change listener. Each case
 * casts the target to the type its kind expects, so a mismatched pair makes run() throw
 * ClassCastException. Kinds 1 and 2 share one visibility test: the view's centre, in window
 * coordinates, must lie within (0, screenWidth] by (0, screenHeight] before its ticker is posted.
 */
package app.delay;

import android.view.View;

import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.model.s.launcher.graphics.PreviewSurfaceRenderer;
import com.model.s.widget.clock.ClockView;

import app.task2.OsClock4x2WidgetView;

import event.TimeChangeListener;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ColorIconEditBottomDialogFragment.DecorationViewHolder) target).progressBar.setVisibility(View.GONE);
                return;
            case 1:
                ClockView cw1 = (ClockView) target;
                if (cw1.secondTicker == null) {
                    return;
                }
                // Post the ticker only while the view's center lies on screen
                int[] position_array = new int[2];
                cw1.getLocationInWindow(position_array);
                // Shifts the top-left corner to the centre; for example, a 200-wide view at x =
                // -150 has its centre at -50, fails the test, and nothing is posted.
                position_array[0] = position_array[0] + (cw1.getWidth() / 2);
                position_array[1] = position_array[1] + (cw1.getHeight() / 2);
                if (position_array[0] > 0 && position_array[0] <= cw1.screenWidth && position_array[1] > 0 && position_array[1] <= cw1.screenHeight) {
                    cw1.post(cw1.secondTicker);
                }
                return;
            case 2:
                int[] ints = new int[2];
                OsClock4x2WidgetView osClock4x2WidgetView = (OsClock4x2WidgetView) target;
                osClock4x2WidgetView.getLocationInWindow(ints);
                ints[0] += osClock4x2WidgetView.getWidth() / 2;
                ints[1] += osClock4x2WidgetView.getHeight() / 2;
                if (ints[0] <= 0 || ints[0] > osClock4x2WidgetView.screenWidth || ints[1] <= 0 || ints[1] > osClock4x2WidgetView.screenHeight) {
                    return;
                }
                osClock4x2WidgetView.post(osClock4x2WidgetView.ticker);
                return;
            case 3:
                PreviewSurfaceRenderer.initLauncherState((PreviewSurfaceRenderer) target);
                return;
            // Any kind other than 0 to 3 lands here.
            default:
                ((TimeChangeListener) target).onTimeChange();
                return;
        }
    }
}
