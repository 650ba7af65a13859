// Stand-in for Play Billing's ProductDetails under its full name (the shrunk one is k_2, which this
// extends): b is the JSON that the store sent ("packageName" etc.), d the product type.
package com.android.billingclient.api;

import org.json.JSONObject;

public class ProductDetails extends k_2 {
    public JSONObject b = new JSONObject();
}
