package event;

/**
 * Told about clock changes (TimeChangeBroadcaster and ClockReceiver pass them on): the minute
 * tick, a set time or time zone, and a new date. removeSecondUpdate stops a clock's own
 * per-second updates.
 */
public interface TimeChangeListener {
    void onTimeTick();

    void onTimeChange();

    void onDateChange();

    void removeSecondUpdate();
}
