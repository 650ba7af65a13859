package ads.parsing;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdViewConfig extends jt0 {
    public AdViewConfig(lt0 source) {
        super(source);
    }
}
