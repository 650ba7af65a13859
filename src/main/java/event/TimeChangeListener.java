package event;

/**
 * Told about clock changes: the minute tick, a set time or time zone, and a new date.
 */
public interface TimeChangeListener {
    void onTimeTick();

    void onTimeChange();

    void onDateChange();
}
