// Stand-in for Play Billing's SkuDetails under its full name (the shrunk one is r, which this
// extends): b is the JSON that the store sent, getType() its "type" (inapp, subs, play_pass_subs).
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails extends r {
    public SkuDetails(JSONObject json) {
        super(json);
    }

    public String getType() {
        return b.optString("type");
    }
}
