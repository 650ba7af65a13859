package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

/** Base of the ad SDK's loaders: what a loader records its steps in, posts to, and reads. */
public abstract class pg1 {
    public final xt2 traceCreator;
    public final se3 traceMetaSet;
    public final xv0 handler;
    public final CoroutineScope coroutineScope;
    public final xq0 gadsConfig;

    protected pg1(xt2 traceCreator, se3 traceMetaSet, xv0 handler, CoroutineScope coroutineScope, xq0 gadsConfig) {
        this.traceCreator = traceCreator;
        this.traceMetaSet = traceMetaSet;
        this.handler = handler;
        this.coroutineScope = coroutineScope;
        this.gadsConfig = gadsConfig;
    }
}
