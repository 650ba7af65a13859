package com.model.s.launcher;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the system settings for a DigitalClock: a change (such as the 12/24-hour setting)
 * picks the clock's time pattern again and redraws it.
 */
public final class DigitalClock$FormatChangeObserver extends ContentObserver {
    private final DigitalClock clock;

    public DigitalClock$FormatChangeObserver(DigitalClock clock) {
        super(new Handler(Looper.getMainLooper()));
        this.clock = clock;
    }

    @Override
    public void onChange(boolean selfChange) {
        DigitalClock.updateFormat(clock);
        clock.onTimeChange();
    }
}
