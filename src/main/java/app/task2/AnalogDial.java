package app.task2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.AlarmClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One analog clock face of the clock widgets: the dial and the hour, minute and second hands,
 * stacked and centred, dark or light.
 */
public final class AnalogDial extends FrameLayout {
    public final ImageView dial;
    public final ImageView hourHand;
    public final ImageView minuteHand;
    public final ImageView secondHand;

    public AnalogDial(Context context, boolean dark) {
        super(context);
        dial = add(dark ? R.drawable.clock_ios_background_dark : R.drawable.clock_ios_background_light);
        hourHand = add(dark ? R.drawable.clock_ios_hour_dark : R.drawable.clock_ios_hour_light);
        minuteHand = add(dark ? R.drawable.clock_ios_minute_dark : R.drawable.clock_ios_minute_light);
        secondHand = add(dark ? R.drawable.clock_ios_second_dark : R.drawable.clock_ios_second_light);
    }

    private ImageView add(int drawable) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawable);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    /** Turns the hands to the time now in zone (the device's zone when null). */
    public void show(TimeZone zone) {
        Calendar now = zone == null ? Calendar.getInstance() : Calendar.getInstance(zone);
        rotateHands(now, hourHand, minuteHand, secondHand);
    }

    /**
     * Each hour is 30°, each minute adds 0.5° to the hour hand and 6° to the minute hand, each
     * second adds 1/120° to the hour hand, 0.1° to the minute hand and 6° to the second hand.
     */
    public static void rotateHands(Calendar time, ImageView hour, ImageView minute, ImageView second) {
        int h = time.get(Calendar.HOUR);
        int m = time.get(Calendar.MINUTE);
        int s = time.get(Calendar.SECOND);
        hour.setRotation(30 * h + m / 2.0f + s / 120.0f);
        minute.setRotation(6 * m + s / 10.0f);
        second.setRotation(6 * s);
    }

    /** The clock app's alarms screen, or null when no app shows it. */
    public static Intent findClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = context.getPackageManager();
        return intent.resolveActivity(pm) != null ? intent : null;
    }
}
