package ads_mobile_sdk;

import android.content.Context;

/**
 * Collects the request signals of an ad request. Nothing is collected here (no ad is ever
 * requested): b(Context) gives no signal and b(ch2) keeps the signal it is handed.
 */
public class v13 {
    public ch2 last;

    public Object b(Context context) {
        return null;
    }

    public void b(ch2 signal) {
        last = signal;
    }
}
