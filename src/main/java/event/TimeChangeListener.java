package event;

/**
 * Told about clock changes (TimeChangeBroadcaster and ClockReceiver pass them on): the minute
 * tick, a set time or time zone, and a new date. removeSecondUpdate stops a clock's own
 * per-second updates.
 */
public interface TimeChangeListener {
    void onTimeTick();

    /** A set time or time zone: unless a clock does more, it updates as on a tick. */
    default void onTimeChange() {
        onTimeTick();
    }

    /** A new date: unless a clock does more, it updates as on a tick. */
    default void onDateChange() {
        onTimeTick();
    }

    /** Clocks without per-second updates have nothing to stop. */
    default void removeSecondUpdate() {
    }
}
