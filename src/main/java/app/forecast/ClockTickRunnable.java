/*
 * Updates a LiuDigtalClock on each run. It formats the current time with the clock's formatter and
 * writes the time and date into its text views. When wallpaper colouring is on and sampling is not
 * skipped, it posts a palette job through IconHelper. It then refreshes the clock's views and
 * redraws it.
 */
package app.forecast;

import android.widget.TextClock;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.weather.widget.LiuDigtalClock;

import java.util.Date;

import app.task.DispatchHolder;
import event.AppUtils;
import app.ralrorel.IconHelper;
import app.iconedit.ActionRunnable;

public final class ClockTickRunnable implements Runnable {
    public final LiuDigtalClock clock;

    public ClockTickRunnable(LiuDigtalClock clock) {
        this.clock = clock;
    }

    @Override
    public final void run() {
        LiuDigtalClock clock = this.clock;
        String formatted = LiuDigtalClock.getTimeFormat(clock).format(new Date());
        TextView clockTime = clock.clockTimeTv;
        // When AppUtils.useTextClock is on, a TextClock view is left alone, since it shows the
        // time by itself; a plain non-null TextView is always written.
        if (clockTime != null && (!AppUtils.useTextClock || !(clockTime instanceof TextClock))) {
            clockTime.setText(formatted);
        }
        TextView calendar = clock.calendarTv;
        if (calendar != null && (!AppUtils.useTextClock || !(calendar instanceof TextClock))) {
            calendar.setText(LiuDigtalClock.getDateText(clock));
        }
        if (!AppUtils.skipWallpaperSampling && LiuDigtalClock.needChangeColorByWallpaper) {
            // Both posted objects receive the same one-slot array, so they share one palette
            // result.
            final Palette[] palette = new Palette[1];
            IconHelper.postRunnable(new ActionRunnable(2, this, palette), new DispatchHolder(this, 15, palette, false));
        }
        LiuDigtalClock.refreshViews(clock);
        clock.invalidate();
    }
}
