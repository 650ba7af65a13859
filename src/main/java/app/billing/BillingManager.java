package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.n_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Play Billing client of one screen. Once the client is set up, the callback hears
 * onBillingClientSetupFinished and then every purchase list (owned purchases at start, and the
 * result of each purchase flow). The product/sku caches are filled by the query tasks.
 */
public class BillingManager {
    private static final String TAG = "BillingManager";
    public static final String ONE_TIME_SKU = "s_launcher_pro_onetime_buy";

    public final Context context;
    public final BillingCallback callback;
    /** The client; client and billingClient are the same object under the two names the tasks use. */
    public final b_2 client;
    public final b_2 billingClient;
    public boolean isServiceConnected;

    public final ArrayList inAppProductDetails = new ArrayList();
    public final ArrayList subsProductDetails = new ArrayList();
    public final ArrayList inAppSkuDetails = new ArrayList();
    public final ArrayList subsSkuDetails = new ArrayList();

    private final n_2 purchasesListener = (result, purchases) -> onPurchasesUpdated(this, result, purchases);

    public BillingManager(Activity activity, BillingCallback callback) {
        this.context = activity;
        this.callback = callback;
        this.client = new b_2(activity, purchasesListener);
        this.billingClient = client;
        startServiceConnection(() -> {
            this.callback.onBillingClientSetupFinished();
            queryPurchases();
        });
    }

    /** Connects, then runs the task; a failed setup drops it. */
    public void startServiceConnection(final Runnable executeOnSuccess) {
        client.startConnection(result -> {
            if (result.a == 0) {
                isServiceConnected = true;
                if (executeOnSuccess != null) executeOnSuccess.run();
            } else {
                Log.w(TAG, "Billing setup failed: " + result.a);
            }
        });
    }

    private void executeServiceRequest(Runnable request) {
        if (isServiceConnected) {
            request.run();
        } else {
            startServiceConnection(request);
        }
    }

    /** Asks the store for the purchases the user owns; they reach the callback. */
    public void queryPurchases() {
        executeServiceRequest(() -> client.queryPurchases("inapp", purchasesListener));
    }

    public void initiatePurchaseFlow(String sku) {
        executeServiceRequest(new PurchaseTask(this, sku));
    }

    public void startPurchase(String sku) {
        initiatePurchaseFlow(sku);
    }

    /** The prime features screen's buy button: the one-time purchase. */
    public void startPurchase(Activity activity) {
        initiatePurchaseFlow(ONE_TIME_SKU);
    }

    public void purchase(String sku) {
        initiatePurchaseFlow(sku);
    }

    /** A product picked in the purchase dialog. */
    public void handleSelection(String sku) {
        initiatePurchaseFlow(sku);
    }

    public void destroy() {
        client.endConnection();
        isServiceConnected = false;
    }

    /** Purchases reported by the store: a good answer goes to the callback; others are logged. */
    public static void onPurchasesUpdated(BillingManager manager, g billingResult, List purchases) {
        if (billingResult != null && billingResult.a == 0) {
            manager.callback.onPurchasesUpdated(purchases == null ? new ArrayList() : new ArrayList(purchases));
        } else if (billingResult != null && billingResult.a == 1) {
            Log.i(TAG, "Purchase cancelled by the user");
        } else {
            Log.w(TAG, "Purchases update failed: " + (billingResult == null ? "null" : billingResult.a));
        }
    }

    /** The answer to launching a purchase flow; null means nothing was launched. */
    public static void handleLaunchResult(BillingManager manager, g launchResult) {
        if (launchResult == null || launchResult.a != 0) {
            Log.w(TAG, "Purchase flow not shown: " + (launchResult == null ? "no product" : launchResult.a));
        }
    }

    public static void handleQueryFailure(BillingManager manager, g billingResult) {
        Log.w(TAG, "Product query failed: " + (billingResult == null ? "null" : billingResult.a));
    }

    /** The upgrade dialog's buy button (DispatchClickListener kind 24): the purchase flow of sku. */
    public void launchPurchase(String sku) {
        initiatePurchaseFlow(sku);
    }
}
