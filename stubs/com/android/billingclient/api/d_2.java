// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (5.0+, not served).
package com.android.billingclient.api;

public class d_2 {
    public boolean a;
}
