package ads_mobile_sdk;

/**
 * How long a signal source may take. duration is the raw long of a kotlin.time.Duration in
 * milliseconds (the value shifted left by one, low bit 1), as duration.TimeDuration reads it.
 */
public enum TimeoutLevel {
    SHORT(200L),
    MEDIUM(1000L),
    LONG(5000L);

    public final long duration;

    TimeoutLevel(long millis) {
        this.duration = (millis << 1) | 1L;
    }
}
