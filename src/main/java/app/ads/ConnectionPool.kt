package app.ads

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import scheduler.TaskScheduler

/**
 * The HTTP connection pool: keeps up to [maxIdleConnections] idle connections for
 * [keepAliveDurationNs]; its cleanup task (CleanupTask kind 0) runs on [scheduler].
 */
class ConnectionPool(
    @JvmField val scheduler: TaskScheduler,
    @JvmField val maxIdleConnections: Int,
    keepAliveDuration: Long,
    timeUnit: TimeUnit,
) {
    @JvmField
    val keepAliveDurationNs: Long = timeUnit.toNanos(keepAliveDuration)

    @JvmField
    val connections = ConcurrentLinkedQueue<RealConnection>()

    /**
     * Drops the calls on [connection] that were collected without releasing it and returns how many
     * are left. A connection that loses its last call this way is marked idle since a keep-alive
     * ago, so the next cleanup evicts it.
     */
    fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int {
        val references = connection.allocations
        var i = 0
        while (i < references.size) {
            if (references[i].get() != null) {
                i++
                continue
            }
            references.removeAt(i)
            connection.noNewExchanges = true
            if (references.isEmpty()) {
                connection.idleAtNs = now - keepAliveDurationNs
                return 0
            }
        }
        return references.size
    }
}
