package ads.parsing;

import ads_mobile_sdk.fs2;
import ads_mobile_sdk.j7_2;
import ads_mobile_sdk.n1_2;
import ads_mobile_sdk.t22;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Readers of the parts of an ad response. The value types they give hold no fields yet, so each
 * reader gives the value for a part that is present and null for one that is not.
 */
public final class AdJsonParsers {
    private AdJsonParsers() {
    }

    /** "offline_ad_config". */
    public static t22 parseOfflineAdConfig(JsonObject json) {
        return json == null ? null : new t22();
    }

    /** "ad_event_value". */
    public static j7_2 parseAdEventValue(JsonObject json) {
        return json == null ? null : new j7_2();
    }

    /** "rewards": an object or an array of them. */
    public static fs2 parseRewards(JsonElement json) {
        return json == null || json.isJsonNull() ? null : new fs2();
    }

    /** One entry of "ad_sizes" or "container_sizes". */
    public static n1_2 parseAdSize(JsonObject json) {
        return json == null ? null : new n1_2();
    }
}
