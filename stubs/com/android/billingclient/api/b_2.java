// Stand-in for Play Billing's BillingClient (the code calls the 5.0+ client under its shrunk names;
// only 4.0.0 is served). It stands for a store that sells nothing here: the connection is set up,
// queries answer with empty lists, no purchase is owned, and a purchase flow answers
// BILLING_UNAVAILABLE (3). Only a test's own call to setOwnedPurchases gives the user a purchase.
// Answers come on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import builders.ParamsBuilder;

public class b_2 {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static final ArrayList<m> sOwned = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final n_2 purchasesListener;
    private boolean connected;

    public b_2(Context context, n_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
        if (purchasesListener != null) d.b = purchasesListener::c;
    }

    /** For tests only: the purchases that the store reports as owned. */
    public static void setOwnedPurchases(List<m> purchases) {
        sOwned.clear();
        if (purchases != null) sOwned.addAll(purchases);
    }

    /** startConnection: reports the setup result to onSetupFinished on the main thread. */
    public void startConnection(final SetupListener onSetupFinished) {
        mainHandler.post(() -> {
            connected = true;
            onSetupFinished.onSetupFinished(new g(OK, ""));
        });
    }

    public void endConnection() {
        connected = false;
    }

    public boolean isReady() {
        return connected;
    }

    /** isFeatureSupported. */
    public g a(String feature) {
        return new g(connected ? OK : -1, "");
    }

    /** launchBillingFlow: there is no store screen to show. */
    public g c(Context context, e params) {
        return new g(BILLING_UNAVAILABLE, "Billing is unavailable");
    }

    /** queryProductDetailsAsync: nothing is for sale. */
    public void d(o_2 params, final l_2 listener) {
        mainHandler.post(() -> listener.onProductDetailsResponse(new g(OK, ""), new ArrayList()));
    }

    /** querySkuDetailsAsync: nothing is for sale. */
    public void f(ParamsBuilder params, final s listener) {
        mainHandler.post(() -> listener.onSkuDetailsResponse(new g(OK, ""), new ArrayList()));
    }

    /** queryPurchases of one type ("inapp" or "subs"): the owned purchases set by a test, as one batch. */
    public void queryPurchases(String productType, final n_2 listener) {
        final ArrayList<m> owned = "inapp".equals(productType) ? new ArrayList<>(sOwned) : new ArrayList<>();
        mainHandler.post(() -> listener.c(new g(OK, ""), owned));
    }

    /** BillingClientStateListener.onBillingSetupFinished. */
    public interface SetupListener {
        void onSetupFinished(g billingResult);
    }

    /** Connection state (0 disconnected, 1 connecting, 2 connected), as the service connection sets it. */
    public int a;
    /** The bound store service, when there is one; none is ever bound here. */
    public Object g;

    /** Logs a billing event; nothing leaves the device. */
    public void k(z_2 event) {
        android.util.Log.d("BillingClient", "event " + event);
    }

    /** queryPurchasesAsync: the owned purchases of the params' product type, as queryPurchases gives them. */
    public void e(QueryPurchasesParams params, n_2 listener) {
        queryPurchases(params.productType, listener);
    }

    /** The client's broadcast side: b hands on a result the store broadcasts to the purchases listener. */
    public final Broadcasts d = new Broadcasts();

    public static final class Broadcasts {
        /** The purchases listener given to the client, or null when there is none. */
        public PurchasesListener b;
    }

    /** The purchases listener as the broadcast side calls it. */
    public interface PurchasesListener {
        void f(g billingResult, List purchases);
    }
}
