/*
 * Scans a connection pool, a ping target or a plain callback, chosen by kind, and returns a wait
 * in nanoseconds. For kind 0 it returns 0 after evicting one connection, so the scan can run again
 * at once, or -1 when the pool has no connections at all. For kind 1 and any other kind it always
 * returns -1 after one action.
 */
package app.ads

import dd.Callback2
import dd.Http2Connection
import java.io.IOException
import xc.Util
import zc.TaskBase

class CleanupTask(
    val target: Any,
    name: String,
    val kind: Int
) : TaskBase(name, true) {

    /**
     * Pool cleanup always uses kind 0.
     */
    constructor(pool: ConnectionPool, name: String) : this(pool, name, 0)

    override fun runTask(): Long {
        when (kind) {
            0 -> {
                val pool = target as ConnectionPool
                val nanoTime = System.nanoTime()
                var inUseCount = 0
                var idleCount = 0
                var max = Long.MIN_VALUE
                var longestIdleConnection: RealConnection? = null

                // Starts at the keep-alive length, so with only busy connections the next scan is
                // one full keep-alive away.
                var result = pool.keepAliveDurationNs
                for (connection in pool.connections) {
                    synchronized(connection) {
                        // Each connection is checked under its own lock, so its allocation count
                        // and idle stamp stay consistent while it is read.
                        if (pool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                            inUseCount++
                        } else {
                            idleCount++
                            val idleTimeNs = nanoTime - connection.idleAtNs
                            if (idleTimeNs > max) {
                                max = idleTimeNs
                                longestIdleConnection = connection
                            }
                        }
                    }
                }

                // Evicts when the longest idle time reaches keep-alive or there are too many idle
                // connections; when this holds, idleCount is at least 1, so longestIdleConnection
                // is set.
                if (max >= result || idleCount > pool.maxIdleConnections) {
                    val connection = longestIdleConnection!!
                    synchronized(connection) {
                        // Re-checks under the lock: if the connection gained an allocation or its
                        // idle stamp moved since the scan, nothing is evicted and 0 asks for an
                        // immediate rescan.
                        if (connection.allocations.isNotEmpty()) return 0L
                        if (connection.idleAtNs + max != nanoTime) return 0L
                        connection.noNewExchanges = true
                        pool.connections.remove(connection)
                    }
                    // The socket is closed outside the connection lock.
                    Util.closeQuietly(connection.socket!!)
                    if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
                    return 0L
                }

                if (idleCount > 0) {
                    // Example: keep-alive 300 s and longest idle 120 s gives a wait of 180 s.
                    result -= max
                } else if (inUseCount > 0) {
                    result = pool.keepAliveDurationNs
                } else {
                    result = -1L
                }
                return result
            }
            1 -> {
                val connection = target as Http2Connection

                try {
                    // A send failure closes the connection with the given codes and the exception.
                    connection.writer.sendPing(2, 0, false)
                } catch (e: IOException) {
                    connection.closeInternal(2, 2, e)
                }
                return -1L
            }
            else -> {
                (target as Callback2).invoke()
                return -1L
            }
        }
    }
}
