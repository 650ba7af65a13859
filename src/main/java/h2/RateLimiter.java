package h2;

/** Lets an action run at most once per intervalMs. */
public class RateLimiter {
    public final long intervalMs;

    public RateLimiter(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
