/*
 * Gathers everything one ad request is built from: its environment, dispatchers, signal collector,
 * scope, trackers, and the request's own settings and identifiers. The constructor copies its
 * sixteen arguments into final public fields in the same order, with no checks or copies, so a
 * subclass reads them directly and none can change after construction.
 */
package ads_mobile_sdk;

import ads.parsing.RequestEnvironment;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import concurrency.CoroutineScopeOwner;

/** Base of an ad request: what it is built from. */
public abstract class AdRequestBase {
    public final RequestEnvironment environment;
    public final RequestDispatcher requestDispatcher;
    public final SignalCollector signalCollector;
    public final CoroutineScopeOwner scope;
    public final TaskTracker taskTracker;
    public final AdUnitConfig adUnitConfig;
    public final TraceMetaSet traceMetaSet;
    public final BaseRequest baseRequest;
    public final EventRecorder eventRecorder;
    /**
     * Kept as a raw long in whatever unit the caller used; nothing here converts or checks it.
     */
    public final long startTime;
    public final int format;
    public final AdDimensions adDimensions;
    public final IntentDispatcher intentDispatcher;
    public final RequestOptions requestOptions;
    public final String requestId;
    public final QueryInfo queryInfo;

    /**
     * Each argument is stored as given, so a null argument leaves a null field; startTime and
     * format are primitives, so they are the only fields that can never be null.
     */
    public AdRequestBase(RequestEnvironment environment, RequestDispatcher requestDispatcher, SignalCollector signalCollector, CoroutineScopeOwner scope, TaskTracker taskTracker, AdUnitConfig adUnitConfig, TraceMetaSet traceMetaSet, BaseRequest baseRequest, EventRecorder eventRecorder, long startTime, int format, AdDimensions adDimensions, IntentDispatcher intentDispatcher, RequestOptions requestOptions, String requestId, QueryInfo queryInfo) {
        this.environment = environment;
        this.requestDispatcher = requestDispatcher;
        this.signalCollector = signalCollector;
        this.scope = scope;
        this.taskTracker = taskTracker;
        this.adUnitConfig = adUnitConfig;
        this.traceMetaSet = traceMetaSet;
        this.baseRequest = baseRequest;
        this.eventRecorder = eventRecorder;
        this.startTime = startTime;
        this.format = format;
        this.adDimensions = adDimensions;
        this.intentDispatcher = intentDispatcher;
        this.requestOptions = requestOptions;
        this.requestId = requestId;
        this.queryInfo = queryInfo;
    }
}
