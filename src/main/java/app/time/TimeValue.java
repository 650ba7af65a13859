package app.time;

/** A moment in time, in milliseconds since the epoch (an event start or one of its occurrences). */
public final class TimeValue {
    public final long millis;

    public TimeValue(long millis) {
        this.millis = millis;
    }

    public long toMillis() {
        return millis;
    }
}
