// Stand-in for Play Billing's BillingFlowParams under its full name (the shrunk one is e, which this
// extends), with the fields that the first commit's copy of its builder sets: a whether the products
// name their package, b the subscription update params, c the product details params, d the sku
// details.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams extends e {
    public boolean a;
    public Object b;
    public Object c;
    public ArrayList d = new ArrayList();

    public BillingFlowParams() {
        super(null, null, null);
    }

    /** One product to buy: a is its details. */
    public static class ProductDetailsParams {
        public ProductDetails a;
    }

    public static class SubscriptionUpdateParams {
        /** a: whether the update may go without the old purchase's token. */
        public static class Builder {
            public boolean a;
        }
    }
}
