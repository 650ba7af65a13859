package ads_mobile_sdk;

import java.util.Collections;
import java.util.Map;

/** An enum of the ad SDK's messages, by number; no value is known here. */
public final class l7_2 {
    private l7_2() {
    }

    public static Map a() {
        return Collections.emptyMap();
    }
}
