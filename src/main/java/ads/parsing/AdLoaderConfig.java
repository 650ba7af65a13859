package ads.parsing;

import ads_mobile_sdk.pg1;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.xq0;
import ads_mobile_sdk.xt2;
import ads_mobile_sdk.xv0;

public final class AdLoaderConfig extends pg1 {
    public AdLoaderConfig(xt2 traceCreator, se3 traceMetaSet, xv0 handler, kotlinx.coroutines.CoroutineScope coroutineScopeOwner, xq0 gadsConfig) {
        super(traceCreator, traceMetaSet, handler, coroutineScopeOwner, gadsConfig);
    }
}
