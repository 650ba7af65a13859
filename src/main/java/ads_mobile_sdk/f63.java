package ads_mobile_sdk;

/**
 * A step of the ad SDK's request chain. No ad is ever requested here: b gives no result, and a
 * failure that reaches the chain is handed on as it came.
 */
public class f63 {
    /** The result of the step when it failed: the failure itself. */
    public static Object a(Throwable throwable) {
        return throwable;
    }

    public Object b(x5_2 value) {
        return null;
    }
}
