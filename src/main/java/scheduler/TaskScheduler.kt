package scheduler

import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs the HTTP client's background housekeeping (such as pruning idle connections) on its
 * threads; SHARED is the one that every connection pool uses.
 */
class TaskScheduler(private val executor: Executor) {

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmField
        val SHARED = TaskScheduler(
            ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue()) { runnable ->
                Thread(runnable, "TaskScheduler").apply { isDaemon = true }
            }
        )
    }
}
