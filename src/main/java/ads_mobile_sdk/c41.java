package ads_mobile_sdk;

import com.google.gson.JsonObject;

/**
 * The ad part of an ad response: a its HTML, b the base URL of that HTML, c its JSON, d the id of
 * its first ad, e whether its first slot holds an ad with an id.
 */
public final class c41 {
    public final String a;
    public final String b;
    public final JsonObject c;
    public final String d;
    public final boolean e;

    public c41(String adHtml, String adBaseUrl, JsonObject adJson, String adMid, boolean hasSlots) {
        this.a = adHtml;
        this.b = adBaseUrl;
        this.c = adJson;
        this.d = adMid;
        this.e = hasSlots;
    }
}
