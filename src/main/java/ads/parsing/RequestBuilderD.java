package ads.parsing;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

/**
 * Subclass of jt0 that only forwards its lt0 message to jt0.
 */
public final class RequestBuilderD extends jt0 {
    public RequestBuilderD(lt0 message) {
        super(message);
    }
}
