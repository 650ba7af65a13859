// Stand-in for Play Billing's ProductDetails (5.0+, not served): c is the product id, h the
// subscription offers, a() the one-time purchase offer whose field a is the formatted price.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public String c;
    public String d;
    public List<j_2> h = new ArrayList<>();
    private final OneTimeOffer offer = new OneTimeOffer();

    public OneTimeOffer a() {
        return offer;
    }

    /** ProductDetails.OneTimePurchaseOfferDetails: a is the formatted price. */
    public static class OneTimeOffer {
        public String a = "";
    }
}
