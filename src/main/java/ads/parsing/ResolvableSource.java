/*
 * Overloaded resolve contract: an implementation returns an object derived from no argument or
 * from one of many request, device, timing and event inputs.
 */
package ads.parsing;

import ads_mobile_sdk.AdDimensions;
import ads_mobile_sdk.DeviceMeta;
import ads_mobile_sdk.EventRecorder;
import ads_mobile_sdk.IntentDispatcher;
import ads_mobile_sdk.ProcessMeta;
import ads_mobile_sdk.QueryInfo;
import ads_mobile_sdk.RequestOptions;
import ads_mobile_sdk.ThreadMeta;
import ads_mobile_sdk.TimestampMeta;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface ResolvableSource {
    Object resolve();

    /**
     * The overloads differ only by parameter type. A null argument needs a cast to choose one, and
     * a numeric argument picks resolve(int) or resolve(long) by its static type.
     */
    Object resolve(int i);

    Object resolve(long j);

    Object resolve(EventRecorder eventRecorder);

    Object resolve(ProcessMeta processMeta);

    Object resolve(QueryInfo queryInfo);

    Object resolve(AdDimensions adDimensions);

    Object resolve(TimestampMeta timestampMeta);

    Object resolve(DeviceMeta deviceMeta);

    Object resolve(IntentDispatcher intentDispatcher);

    Object resolve(RequestOptions requestOptions);

    Object resolve(ThreadMeta threadMeta);

    Object resolve(BaseRequest baseRequest);

    Object resolve(boolean z);
}
