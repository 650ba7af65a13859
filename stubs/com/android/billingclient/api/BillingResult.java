// Stand-in for Play Billing's BillingResult under its full name (the code names it both so and by
// its shrunk name g, which this extends): a is the response code, b the debug message.
package com.android.billingclient.api;

public class BillingResult extends g {
    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
