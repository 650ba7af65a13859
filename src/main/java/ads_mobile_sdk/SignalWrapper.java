package ads_mobile_sdk;

/** An error met while a signal was collected, wrapped for the signal's caller. */
public final class SignalWrapper extends RuntimeException {
    public SignalWrapper(Throwable cause) {
        super(cause);
    }
}
