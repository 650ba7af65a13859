/*
 * Final ad request type that forwards its sixteen constructor arguments unchanged and in order to
 * AdRequestBase, so all request behaviour lives in that base class.
 */
package ads.parsing;

import ads_mobile_sdk.AdDimensions;
import ads_mobile_sdk.AdRequestBase;
import ads_mobile_sdk.AdUnitConfig;
import ads_mobile_sdk.EventRecorder;
import ads_mobile_sdk.IntentDispatcher;
import ads_mobile_sdk.QueryInfo;
import ads_mobile_sdk.RequestDispatcher;
import ads_mobile_sdk.RequestOptions;
import ads_mobile_sdk.SignalCollector;
import ads_mobile_sdk.TaskTracker;
import ads_mobile_sdk.TraceMetaSet;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import concurrency.CoroutineScopeOwner;

public final class AdRequestImpl extends AdRequestBase {
    /**
     * The unnamed long j, int i and String str pass through as they are, and AdRequestBase gives
     * them their meaning. Keep the argument order identical to the super call whenever either
     * constructor changes.
     */
    public AdRequestImpl(RequestEnvironment environment, RequestDispatcher requestDispatcher, SignalCollector signalCollector, CoroutineScopeOwner coroutineScopeOwner, TaskTracker taskTracker, AdUnitConfig adUnitConfig, TraceMetaSet traceMetaSet, BaseRequest baseRequest, EventRecorder eventRecorder, long j, int i, AdDimensions adDimensions, IntentDispatcher intentDispatcher, RequestOptions requestOptions, String str, QueryInfo queryInfo) {
        super(environment, requestDispatcher, signalCollector, coroutineScopeOwner, taskTracker, adUnitConfig, traceMetaSet, baseRequest, eventRecorder, j, i, adDimensions, intentDispatcher, requestOptions, str, queryInfo);
    }
}
