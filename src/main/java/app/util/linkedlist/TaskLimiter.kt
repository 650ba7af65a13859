package app.util.linkedlist

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import mirevel.TaskRunnable

/**
 * A dispatcher that runs at most [parallelism] of its tasks at once on [dispatcher]. Each worker is
 * a [TaskRunnable] of type 17: it runs queued tasks one after another, asks [nextTask] for the
 * next, and hands itself back to [dispatcher] after 16 in a row when the dispatcher wants that.
 */
class TaskLimiter(@JvmField val dispatcher: CoroutineDispatcher, private val parallelism: Int) :
    CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val lock = Any()
    private var runningWorkers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        synchronized(lock) {
            if (runningWorkers >= parallelism) {
                return
            }
            runningWorkers++
        }
        val task = nextTask() ?: return
        DispatchUtils.dispatch(dispatcher, this, TaskRunnable(17, task, this))
    }

    /**
     * The next queued task, or null when the queue is empty; a worker that gets null stops, and
     * stops counting as running.
     */
    fun nextTask(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            synchronized(lock) {
                runningWorkers--
                if (queue.isEmpty()) {
                    return null
                }
                runningWorkers++
            }
        }
    }
}
