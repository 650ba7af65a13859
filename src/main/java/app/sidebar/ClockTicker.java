package app.sidebar;

import android.widget.ImageView;

import com.model.s.launcher.databinding.ClockWidgetIos4x2Binding;

import java.util.Calendar;

/**
 * Moves the hands of the sidebar's four analog clocks (AnalogClockWidget) to the current time and
 * runs again on the next second while the widget is attached; the widget posts it when it shows
 * and removes it when it hides.
 */
public final class ClockTicker implements Runnable {
    public final AnalogClockWidget widget;

    public ClockTicker(AnalogClockWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        ClockWidgetIos4x2Binding binding = widget.binding;
        if (binding != null) {
            Calendar now = Calendar.getInstance();
            float seconds = now.get(Calendar.SECOND);
            float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
            float hours = now.get(Calendar.HOUR) + minutes / 60f;
            ImageView[] hourHands = {binding.clockHour1, binding.clockHour2, binding.clockHour3, binding.clockHour4};
            ImageView[] minuteHands = {binding.clockMinute1, binding.clockMinute2, binding.clockMinute3, binding.clockMinute4};
            ImageView[] secondHands = {binding.clockSecond1, binding.clockSecond2, binding.clockSecond3, binding.clockSecond4};
            for (int i = 0; i < 4; i++) {
                hourHands[i].setRotation(hours * 30f);
                minuteHands[i].setRotation(minutes * 6f);
                secondHands[i].setRotation(seconds * 6f);
            }
        }
        if (widget.isAttached && widget.handler != null) {
            widget.handler.removeCallbacks(this);
            widget.handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    }
}
