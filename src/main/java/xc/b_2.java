package xc;

import java.util.concurrent.TimeUnit;

/** Duration check for client timeouts. */
public final class b_2 {
    private b_2() {
    }

    /** duration in milliseconds; negative, too large or sub-millisecond non-zero values throw. */
    public static int b(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
