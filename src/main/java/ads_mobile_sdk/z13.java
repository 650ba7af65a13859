package ads_mobile_sdk;

import android.content.Context;

/**
 * Collects one signal of an ad request. Nothing is collected here (no ad is ever requested):
 * c(Context) gives no signal, and a failure is handed on as it came.
 */
public class z13 {
    /** The signal when collecting it failed: the failure itself. */
    public static Object a(Throwable throwable) {
        return throwable;
    }

    public Object c(Context context) {
        return null;
    }

    /** Puts the collected signals in signals: none, since no ad is ever requested here. */
    public void a(java.util.HashMap<?, ?> signals, Context context) {
    }
}
