package ads_mobile_sdk;

import tracing.TraceKey;

/** Starts the root trace spans of an ad request. */
public class TraceCreator {

    /** A new span under the given creator, outside any current trace. */
    public static TraceSpan createSpan(TraceCreator creator, TraceName name, TraceKey key, TraceMetaSet metaSet, boolean makeCurrent) {
        TraceSpan span = new TraceSpan();
        if (makeCurrent) {
            TraceManager.currentContext().activeTrace = span;
        }
        return span;
    }
}
