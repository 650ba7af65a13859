// Stand-in for Play Billing's SkuDetails (not served under this shrunk name): a() is the sku, b
// the JSON that the store sent ("price" etc.).
package com.android.billingclient.api;

import org.json.JSONObject;

public class r {
    public final JSONObject b;

    public r(JSONObject json) {
        this.b = json;
    }

    public String a() {
        return b.optString("productId");
    }
}
