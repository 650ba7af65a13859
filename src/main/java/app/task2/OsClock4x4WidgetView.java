/*
 * Lays out four analog dials in a 2x2 grid and keeps their hands in step with clock broadcasts.
 * The constructor builds the grid, exposes the hands through Binding, creates updateTask and sets
 * the hands once. Attaching registers for broadcasts, each tick posts a fresh DispatchTask, and
 * detaching unregisters and drops any queued updateTask.
 */
package app.task2;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.model.s.launcher.LauncherKKWidgetHostView;

import app.progress.DispatchTask;
import app.ticker.DelayedUpdateTask;
import event.TimeChangeBroadcaster;
import event.TimeChangeListener;
import store.ui.ActionClickListener;

import java.util.TimeZone;

/**
 * The 4x4 world clock widget: four dials in two rows at fixed GMT offsets (those of the 4x2 one).
 * updateTask (DelayedUpdateTask kind 15) turns the hands once; at each clock broadcast while
 * attached, DispatchTask kind 6 posts it when the widget's centre lies on screen. A tap opens the
 * clock app (clickIntent, null when there is none; ActionClickListener kind 11).
 */
public class OsClock4x4WidgetView extends LauncherKKWidgetHostView implements TimeChangeListener {
    /**
     * Display size in pixels, read once at construction; the fields are final, so a later rotation
     * or resize is not reflected.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final Intent clickIntent;
    public final AnalogDial[] dials = new AnalogDial[OsClock4x2WidgetView.ZONES.length];
    public final Runnable updateTask;

    public OsClock4x4WidgetView(Context context) {
        super(context, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        clickIntent = AnalogDial.findClockIntent(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Dial i sits at row i / 2, column i % 2, and shows ZONES[i]: 0 (GMT-7:00) top left, 1
        // (GMT+9:00) top right, 2 (GMT+10:00) bottom left, 3 (GMT+2:00) bottom right. Even indices
        // are dark, so the left column is dark and the right column light.
        for (int r = 0; r < 2; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < 2; c++) {
                int i = r * 2 + c;
                dials[i] = new AnalogDial(context, i % 2 == 0);
                row.addView(dials[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Must come after the loop, because Binding reads the hands of all four dials and would
        // fail on an empty slot.
        binding = new Binding(dials);
        updateTask = new DelayedUpdateTask(this, 15);
        // Turns the hands right away, so the first frame shows the current time instead of waiting
        // for the first broadcast.
        for (int i = 0; i < dials.length; i++) {
            dials[i].show(TimeZone.getTimeZone(OsClock4x2WidgetView.ZONES[i]));
        }
        setOnClickListener(new ActionClickListener(this, 11));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimeChangeBroadcaster.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering first stops new ticks; removeCallbacks then drops an updateTask still
        // queued on this view.
        TimeChangeBroadcaster.unregister(this);
        removeCallbacks(updateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        // A new DispatchTask is made for each tick and runs later on this view's message queue,
        // not inside the broadcast callback.
        post(new DispatchTask(this, 6));
    }

    /** The four dials' hands by dial number (1 to 4), as DelayedUpdateTask kind 15 turns them. */
    public final Binding binding;

    public static final class Binding {
        public final android.view.View clockHour1, clockMinute1, clockSecond1;
        public final android.view.View clockHour2, clockMinute2, clockSecond2;
        public final android.view.View clockHour3, clockMinute3, clockSecond3;
        public final android.view.View clockHour4, clockMinute4, clockSecond4;

        Binding(AnalogDial[] dials) {
            clockHour1 = dials[0].hourHand; clockMinute1 = dials[0].minuteHand; clockSecond1 = dials[0].secondHand;
            clockHour2 = dials[1].hourHand; clockMinute2 = dials[1].minuteHand; clockSecond2 = dials[1].secondHand;
            clockHour3 = dials[2].hourHand; clockMinute3 = dials[2].minuteHand; clockSecond3 = dials[2].secondHand;
            clockHour4 = dials[3].hourHand; clockMinute4 = dials[3].minuteHand; clockSecond4 = dials[3].secondHand;
        }
    }
}
