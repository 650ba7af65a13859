package com.ironsource;

import app.sidebar.CalendarWidget;

/**
 * The program's own background job under this name (not part of the ironSource SDK); kind picks
 * the job. Kind 2: reads the sidebar calendar card's events of the day starting at dayStart
 * (CalendarWidget.loadEvents), off the main thread.
 */
public final class qz implements Runnable {
    public final Object target;
    public final long dayStart;
    public final int kind;

    public qz(Object target, long dayStart, int kind) {
        this.target = target;
        this.dayStart = dayStart;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CalendarWidget.loadEvents((CalendarWidget) target, dayStart);
        }
    }
}
