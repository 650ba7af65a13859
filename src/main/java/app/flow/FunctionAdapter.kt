/*
 * Packs two unrelated two-argument callbacks into one class, and kind picks which one runs. Kind 0
 * is a fold step over the context elements of an emission: data is the SafeCollector whose collect
 * context is compared, and the method returns a running count. Any other kind treats data as a
 * per-file error handler. A TERMINATE answer from it becomes a TerminateException, and any other
 * answer returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.io.OnErrorAction
import kotlin.io.TerminateException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class FunctionAdapter(
    @JvmField val data: Any,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Counts context elements of an emission that match the collector's context
                var counter = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val currentElement = (data as SafeCollector<*>).collectContext[key]

                if (key === Job) {
                    val collectJob = currentElement as Job?
                    var visitedJob: Job? = element as Job
                    // Walk up through scope coroutines until the collecting job is reached
                    while (true) {
                        if (visitedJob == null) break
                        // Only scope coroutines are climbed, so a plain Job that is not the
                        // collecting job stops the walk and fails the check below. For example, a
                        // scope coroutine whose parent is the collecting job passes after one
                        // step.
                        if (visitedJob === collectJob || visitedJob !is ScopeCoroutine<*>) break
                        visitedJob = visitedJob.parent
                    }
                    // Fast-path on success, informative error on failure
                    check(visitedJob === collectJob) {
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $visitedJob, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // When the collecting job is null, the check passes only if the walk ends at
                    // null, and then nothing is added.
                    if (collectJob != null) ++counter
                } else {
                    // Int.MIN_VALUE marks a mismatch: the few increments that can follow still
                    // leave the result far below zero, so it cannot equal a count of matching
                    // elements.
                    if (element !== currentElement) counter = Int.MIN_VALUE
                    else ++counter
                }
                return counter
            }
            else -> {
                val file = p1 as File
                val e = p2 as IOException
                if ((data as (File, IOException) -> OnErrorAction)(file, e) == OnErrorAction.TERMINATE)
                    throw TerminateException(file)

                return Unit
            }
        }
    }
}
