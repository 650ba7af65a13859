package oc

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Thrown by a collector that needs no more values, to end the collection it runs in; owner tells
 * the collect call that catches it that the stop is its own.
 */
class a_2(@JvmField val owner: FlowCollector<*>) :
    CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        // The stack trace is never looked at, and filling it in is costly.
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }
}
