package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatcher of background (CPU) work: it hands its blocks to the shared default pool. */
class BackgroundDispatcher @JvmOverloads constructor(
    private val pool: CoroutineDispatcher = Dispatchers.Default,
) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = pool.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = pool.dispatch(context, block)

    override fun toString(): String = "BackgroundDispatcher"
}
