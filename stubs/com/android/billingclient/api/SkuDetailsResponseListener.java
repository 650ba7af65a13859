// Stand-in for Play Billing's SkuDetailsResponseListener under its full name (not served at 5.0+).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails);
}
