package ads_mobile_sdk;

/**
 * How an ad's pings are retried: up to maxAttempts tries, the first retry after initialBackoffMs,
 * each later one multiplied by backoffMultiplier (null: no growth), and whether a ping that used
 * up its tries is buffered for later.
 */
public final class q12 {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final boolean bufferAfterMaxAttempts;
    public final Double backoffMultiplier;

    public q12(int maxAttempts, int initialBackoffMs, boolean bufferAfterMaxAttempts, Double backoffMultiplier) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
        this.backoffMultiplier = backoffMultiplier;
    }
}
