/*
 * Contract for parsing request payloads and for handling events through continuations. Its two
 * constants are initialised when the interface itself is first initialised.
 */
package ads.parsing;

import ads_mobile_sdk.RequestPayload;

import continuations.BaseContinuation;
import shared.SharedFactory;

public interface ComponentInitializer {
    int DEFAULT_INDEX = initDefaultIndex();
    boolean INITIALIZED = initialized();

    public static int initDefaultIndex() {
        return 0;
    }

    /**
     * Reading SharedDefaults.factory forces that class to initialise; the method then always
     * reports true.
     */
    public static boolean initialized() {
        SharedFactory factory = SharedDefaults.factory;
        return true;
    }

    Object parseRequest(RequestPayload requestPayload);

    Object handleEvent(BaseContinuation continuation);

    Object handleEventAsync(BaseContinuation continuation);
}
