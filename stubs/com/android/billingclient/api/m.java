// Stand-in for Play Billing's Purchase under its shrunk 5.0+ name (not served); the same object
// reaches callers that read it as Purchase.
package com.android.billingclient.api;

import java.util.List;

public class m extends Purchase {
    public m(List<String> productIds) {
        super(productIds);
    }
}
