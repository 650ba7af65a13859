package androidx.constraintlayout.core.utils;

import app.sidebar.CalendarEvent;

import java.util.Comparator;

/**
 * Orders the sidebar calendar's events by start time, earliest first (kind 4, the kind its only
 * user, CalendarWidget, passes).
 */
public final class a_2 implements Comparator<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((CalendarEvent) a).startTime, ((CalendarEvent) b).startTime);
    }
}
