/*
 * Adapts a FlowCollector into a suspend function that passes each value to emit.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitLambda(
    @JvmField val upstream: FlowCollector<Any?>
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        upstream.emit(value)
    }
}
