// Stand-in for Play Billing's QueryPurchasesParams and its builder (5.0+, not served; the shrunk
// names q_2 and a_2 are taken in the build by other classes): the product type whose owned
// purchases are asked for ("inapp" or "subs"), builder field a.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(Builder builder) {
        this.productType = builder.a;
    }

    public static class Builder {
        /** The product type. */
        public String a;
    }
}
