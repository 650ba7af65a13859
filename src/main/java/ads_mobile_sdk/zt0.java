package ads_mobile_sdk;

import android.util.Log;

import com.google.common.base.Splitter;

/** The ad SDK's log: a is the splitter for long lines, b writes one message at debug level. */
public final class zt0 {
    public static final Splitter a = Splitter.fixedLength(4000);

    private zt0() {
    }

    public static void b(String message) {
        for (String part : a.split(message == null ? "null" : message)) {
            Log.d("Ads", part);
        }
    }

    /** Reports a response key that the parser does not know. */
    public static void a(a1_2 unknownKey) {
        b("Unknown ad response key: " + unknownKey);
    }
}
