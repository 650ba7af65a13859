package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The coroutine that IterableFlow launches for each of its source flows: it collects [flow] into
 * [collector] (the merged flow's channel). The completion argument is unused.
 */
class IterableEmitter(
    @JvmField val flow: Flow<Any?>,
    @JvmField val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
