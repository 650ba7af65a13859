/*
 * Cancellation signal thrown to stop a flow early once no more elements are needed, carrying the
 * collector it belongs to.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector abortedCollector;

    public AbortFlowException(FlowCollector abortedCollector) {
        super("Flow was aborted, no more elements needed");
        this.abortedCollector = abortedCollector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace skips the stack walk, since this exception is used as a control signal
        // rather than an error report.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
