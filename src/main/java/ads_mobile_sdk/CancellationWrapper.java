package ads_mobile_sdk;

import java.util.concurrent.CancellationException;

/** A cancellation met while a signal was collected, wrapped for the signal's caller. */
public final class CancellationWrapper extends RuntimeException {
    public CancellationWrapper(CancellationException cause) {
        super(cause);
    }
}
