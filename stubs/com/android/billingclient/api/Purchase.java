// Stand-in for Play Billing's Purchase (the code calls the 5.0+ client; only 4.0.0 is served).
// a() gives the product ids that the purchase holds.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final ArrayList<String> products = new ArrayList<>();

    public Purchase(List<String> productIds) {
        products.addAll(productIds);
    }

    public ArrayList<String> a() {
        return products;
    }
}
