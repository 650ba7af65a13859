// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (5.0+, not served): a is the
// offer token.
package com.android.billingclient.api;

public class j_2 {
    public String a;
}
