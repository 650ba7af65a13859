package ads_mobile_sdk;

import tracing.TraceKey;

/** Starts trace spans and knows the trace that the current thread works in. */
public final class TraceManager {
    private static final ThreadLocal<Context> CURRENT = new ThreadLocal<Context>() {
        @Override
        protected Context initialValue() {
            return new Context();
        }
    };

    private TraceManager() {
    }

    /** A new span that is not part of the current trace. */
    public static SpanBuilder newSpan() {
        return new SpanBuilder();
    }

    /** A new span, a child of the current trace; with makeCurrent it becomes the current one. */
    public static TraceSpan startSpan(TraceName name, TraceKey key, boolean makeCurrent) {
        TraceSpan span = new TraceSpan();
        if (makeCurrent) {
            currentContext().activeTrace = span;
        }
        return span;
    }

    public static Context currentContext() {
        return CURRENT.get();
    }

    /** The trace state of a thread: activeTrace is the span it works in, or null. */
    public static final class Context {
        public TraceSpan activeTrace;
    }

    /** Builds a span and the signal result that it ends with. */
    public static final class SpanBuilder {
        public final TraceSpan span = new TraceSpan();

        public SpanBuilder recordError(Throwable error) {
            span.recordError(error);
            if (error != null) {
                span.markFailed(error);
            }
            return this;
        }

        public SignalResult buildResult() {
            span.close();
            return new SignalResult();
        }
    }
}
