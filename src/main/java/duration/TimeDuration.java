package duration;

/**
 * A length of time, boxed. The ad code keeps durations as the raw long of kotlin.time.Duration:
 * the value shifted left by one, with the low bit 0 for nanoseconds and 1 for milliseconds; the
 * largest millisecond value, either sign, stands for an infinite duration.
 */
public final class TimeDuration {
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    public final long rawValue;

    public TimeDuration(long rawValue) {
        this.rawValue = rawValue;
    }

    /** The whole milliseconds of a raw duration, rounded toward zero; Long.MAX_VALUE or MIN_VALUE when infinite. */
    public static long inWholeMilliseconds(long rawValue) {
        long value = rawValue >> 1;
        if ((rawValue & 1) == 0) {
            return value / 1_000_000L;
        }
        if (value == MAX_MILLIS) {
            return Long.MAX_VALUE;
        }
        if (value == -MAX_MILLIS) {
            return Long.MIN_VALUE;
        }
        return value;
    }
}
