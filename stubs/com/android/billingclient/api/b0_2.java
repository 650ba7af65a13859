// Stand-in for Play Billing's fixed BillingResult values (5.0+, not served). m is the result that
// a call which got no answer from the store service in time reports: SERVICE_TIMEOUT (-3).
package com.android.billingclient.api;

public final class b0_2 {
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");

    private b0_2() {
    }
}
