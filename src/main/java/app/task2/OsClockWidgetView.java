/*
 * Shows a single dark analog dial in the device's time zone and turns its hands on clock
 * broadcasts. The constructor adds the dial, aliases its three hands as fields, creates updateTask
 * and sets the hands once. Attaching registers for broadcasts, each tick posts a new DispatchTask,
 * and detaching unregisters and drops a queued updateTask.
 */
package app.task2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.model.s.launcher.LauncherKKWidgetHostView;

import app.progress.DispatchTask;
import app.ticker.DelayedUpdateTask;
import event.TimeChangeBroadcaster;
import event.TimeChangeListener;

/**
 * The one-dial analog clock widget. updateTask (DelayedUpdateTask kind 13) turns the hands to the
 * time now; at each clock broadcast while attached, DispatchTask kind 5 posts it when the widget's
 * centre lies on screen.
 */
public class OsClockWidgetView extends LauncherKKWidgetHostView implements TimeChangeListener {
    public final int screenWidth;
    public final int screenHeight;
    public final AnalogDial dial;
    public final View hourHand;
    public final View minuteHand;
    public final View secondHand;
    public final Runnable updateTask;

    public OsClockWidgetView(Context context) {
        super(context, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        dial = new AnalogDial(context, true);
        addView(dial, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // These are the dial's own hand views, not copies, so turning them turns the dial.
        hourHand = dial.hourHand;
        minuteHand = dial.minuteHand;
        secondHand = dial.secondHand;
        updateTask = new DelayedUpdateTask(this, 13);
        // A null zone means the device's default, so the face shows local time from the start.
        dial.show(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimeChangeBroadcaster.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TimeChangeBroadcaster.unregister(this);
        removeCallbacks(updateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        post(new DispatchTask(this, 5));
    }
}
