package channel

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine that fills a merged flow's channel: values sent to it go to innerChannel, which
 * its reader receives from. The channel closes when the coroutine completes, and closes with the
 * cause when it fails; cancelling one cancels the other.
 */
@OptIn(InternalCoroutinesApi::class)
class ChannelFlowProducer<E>(
    parentContext: CoroutineContext,
    @JvmField val innerChannel: Channel<E>,
) : AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<E>, Channel<E> by innerChannel {

    override val channel: SendChannel<E>
        get() = this

    override fun onCompleted(value: Unit) {
        innerChannel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        val processed = innerChannel.close(cause)
        if (!processed && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    override fun cancel() {
        cancelInternal(CancellationException(cancellationExceptionMessage()))
    }

    @Suppress("MULTIPLE_DEFAULTS_INHERITED_FROM_SUPERTYPES_DEPRECATION_WARNING")
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    final override fun cancel(cause: Throwable?): Boolean {
        cancelInternal(CancellationException(cancellationExceptionMessage()))
        return true
    }

    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: CancellationException(cancellationExceptionMessage()))
    }

    override fun cancelInternal(cause: Throwable) {
        val exception = cause.toCancellationException()
        innerChannel.cancel(exception)
        cancelCoroutine(exception)
    }
}
