package zc

/**
 * A unit of work run by a task queue: runTask does one run and returns the delay in nanoseconds
 * until the next run, or -1 when the task is not to run again. A cancelable task may be dropped
 * before it runs.
 */
abstract class TaskBase(val name: String, val cancelable: Boolean) {

    abstract fun runTask(): Long

    override fun toString(): String = name
}
