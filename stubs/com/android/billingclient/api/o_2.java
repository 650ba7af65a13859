// Stand-in for Play Billing's QueryProductDetailsParams and its builder (5.0+, not served).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final ArrayList products = new ArrayList();

    public o_2() {
    }

    /** Builds the params from a builder holding the product list. */
    public o_2(o_2 builder) {
        products.addAll(builder.products);
    }

    public o_2 a(List productList) {
        products.clear();
        products.addAll(productList);
        return this;
    }

    /** QueryProductDetailsParams.Product: a product id and its type ("inapp" or "subs"). */
    public static class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
