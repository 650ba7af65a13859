package billing;

import android.app.Activity;

import app.billing.BillingManager;

/** Billing steps that the launcher's receivers hand on. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Opens the store's purchase flow for the one-time prime purchase, as the prime screen's buy
     * button does; prime is unlocked only when the store then reports the purchase.
     */
    public static void showBilling(Activity activity, BillingManager manager) {
        manager.purchase(BillingManager.ONE_TIME_SKU);
    }
}
