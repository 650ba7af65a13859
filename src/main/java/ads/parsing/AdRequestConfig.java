package ads.parsing;

import ads_mobile_sdk.ao;
import ads_mobile_sdk.db2;
import ads_mobile_sdk.gb2;
import ads_mobile_sdk.hx2;
import ads_mobile_sdk.pv;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.uf0;

import java.util.Optional;

public final class AdRequestConfig extends ao {
    public AdRequestConfig(String str, ads_mobile_sdk.h1_2 adConfig, pv provider, se3 traceMetaSet, Optional optional, ads_mobile_sdk.e2_2 eventHandler, uf0 factory, RequestContext requestContext, db2 store, hx2 scheduler, gb2 monitor) {
        super(str, adConfig, provider, traceMetaSet, optional, eventHandler, factory, requestContext, store, scheduler, monitor);
    }
}
