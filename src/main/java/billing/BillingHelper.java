package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingCallback;

/**
 * Hands the purchases that the store reports to a BillingCallback: a good answer (code 0) passes
 * the list on, a cancel (code 1) or any other code is only logged.
 */
public final class BillingHelper {
    private static final String TAG = "BillingHelper";

    public final BillingCallback callback;

    public BillingHelper(BillingCallback callback) {
        this.callback = callback;
    }

    public static void handlePurchases(BillingHelper helper, BillingResult result, List<Purchase> purchases) {
        if (result != null && result.a == 0) {
            helper.callback.onPurchasesUpdated(purchases == null ? new ArrayList() : new ArrayList(purchases));
        } else if (result != null && result.a == 1) {
            Log.i(TAG, "Purchase cancelled by the user");
        } else {
            Log.w(TAG, "Purchases update failed: " + (result == null ? "null" : result.a));
        }
    }
}
