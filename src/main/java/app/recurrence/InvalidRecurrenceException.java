package app.recurrence;

/** A recurrence rule (RRULE) that cannot be read. */
public final class InvalidRecurrenceException extends Exception {
    public InvalidRecurrenceException(String message) {
        super(message);
    }
}
