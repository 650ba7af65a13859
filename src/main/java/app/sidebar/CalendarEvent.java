package app.sidebar;

/**
 * One of today's events on the sidebar calendar card: its title, the time range shown under it
 * (null when the event has no end or duration), the calendar's colour, and when it starts (for a
 * repeating event, today's occurrence). The "no events" placeholder has only a title.
 */
public class CalendarEvent {
    public String title;
    public String timeRange;
    public String color;
    public long startTime;

    public CalendarEvent() {
    }

    public CalendarEvent(String title, String timeRange, String color, long startTime) {
        this.title = title;
        this.timeRange = timeRange;
        this.color = color;
        this.startTime = startTime;
    }
}
