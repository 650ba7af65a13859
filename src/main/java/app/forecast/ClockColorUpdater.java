package app.forecast;

import com.weather.widget.LiuDigtalClock;

/** The clock whose text colour follows the wallpaper's palette. */
public final class ClockColorUpdater {
    public final LiuDigtalClock clock;

    public ClockColorUpdater(LiuDigtalClock clock) {
        this.clock = clock;
    }
}
