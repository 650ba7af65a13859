/*
 * Builds a centred column holding an hours:minutes row, then the weekday and the date. In that row
 * the colon is a fixed text between the two TextViews. The texts themselves are written by
 * updateTask, a DelayedUpdateTask made with this view and kind 6; this class only schedules it.
 * Attaching posts it once and registers the view with TimeChangeBroadcaster, and each onTimeTick
 * posts it again. Detaching unregisters the view and removes any run still queued.
 */
package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s.launcher.LauncherKKWidgetHostView;

import app.task2.AnalogDial;
import app.ticker.DelayedUpdateTask;
import event.TimeChangeBroadcaster;
import event.TimeChangeListener;
import store.ui.ActionClickListener;

/**
 * The digital clock widget: hours and minutes as two-digit texts, the weekday and the date below.
 * Its update task (DelayedUpdateTask kind 6) writes the texts when it is attached and at each clock
 * broadcast; a tap opens the clock app (clickIntent, null when there is none; ActionClickListener
 * kind 6).
 */
public class OsDigitalClockWidgetView extends LauncherKKWidgetHostView implements TimeChangeListener {
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView weekText;
    public final TextView dateText;
    public final Intent clickIntent;
    public final DelayedUpdateTask updateTask = new DelayedUpdateTask(this, 6);

    public OsDigitalClockWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickIntent = AnalogDial.findClockIntent(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        LinearLayout time = new LinearLayout(context);
        time.setOrientation(LinearLayout.HORIZONTAL);
        time.setGravity(Gravity.CENTER);
        hourText = new TextView(context);
        minuteText = new TextView(context);
        TextView colon = new TextView(context);
        colon.setText(":");
        time.addView(hourText);
        time.addView(colon);
        time.addView(minuteText);
        weekText = new TextView(context);
        dateText = new TextView(context);
        column.addView(time);
        column.addView(weekText);
        column.addView(dateText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new ActionClickListener(this, 6));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The run is posted rather than called directly, so it happens on the view's thread after
        // attaching has finished.
        post(updateTask);
        TimeChangeBroadcaster.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both steps are needed: without unregistering, the registration would outlive the view,
        // and without removing callbacks a queued run could still fire after detach.
        TimeChangeBroadcaster.unregister(this);
        removeCallbacks(updateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        // A tick may arrive while a run is still queued; posting the same Runnable again queues
        // one more run of it.
        post(updateTask);
    }
}
