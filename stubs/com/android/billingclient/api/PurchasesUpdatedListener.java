// Stand-in for Play Billing's PurchasesUpdatedListener under its full name (not served at 5.0+).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
