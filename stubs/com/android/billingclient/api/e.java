// Stand-in for Play Billing's BillingFlowParams (5.0+, not served): what a purchase flow would
// sell (product details params or sku details) and the subscription update params.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class e {
    public final ArrayList productDetailsParams = new ArrayList();
    public final ArrayList skuDetails = new ArrayList();
    public d_2 subscriptionUpdate;

    public e(List productDetailsParams, List skuDetails, d_2 subscriptionUpdate) {
        if (productDetailsParams != null) this.productDetailsParams.addAll(productDetailsParams);
        if (skuDetails != null) this.skuDetails.addAll(skuDetails);
        this.subscriptionUpdate = subscriptionUpdate;
    }

    /** BillingFlowParams.ProductDetailsParams: the product and, for a subscription, its offer token. */
    public static class ProductParams {
        public final k_2 productDetails;
        public final String offerToken;

        public ProductParams(k_2 productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }
    }
}
