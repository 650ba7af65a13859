package ads.parsing;

import ads_mobile_sdk.er2;
import ads_mobile_sdk.hh0;
import ads_mobile_sdk.ko;
import ads_mobile_sdk.xq0;

public final class AdSessionHandler extends ko {
    public AdSessionHandler(kotlinx.coroutines.CoroutineScope coroutineScopeOwner, SessionProvider sessionProvider, hh0 handler, SessionSettings sessionSettings, xq0 gadsConfig, er2 reporter) {
        super(coroutineScopeOwner, sessionProvider, handler, sessionSettings, gadsConfig, reporter);
    }
}
