/*
 * Rejection policy for a thread pool: when saturated, it discards the oldest queued task and
 * retries the new one.
 */
package app.threadpool;

import java.util.concurrent.ThreadPoolExecutor;

public final class RejectionHandler extends ThreadPoolExecutor.DiscardOldestPolicy {
}
