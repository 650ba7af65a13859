package ads_mobile_sdk;

import errors.AdException;

/** An ad error met while a signal was collected, wrapped for the signal's caller. */
public final class AdErrorWrapper extends RuntimeException {
    public AdErrorWrapper(AdException cause) {
        super(cause);
    }
}
