// Stand-in for Play Billing's BillingResult (the code calls the 5.0+ client under its shrunk names;
// only 4.0.0 is served). Field a is the response code (0 OK, 1 user cancelled, 3 billing unavailable).
package com.android.billingclient.api;

public class g {
    public int a;
    public String b = "";

    public g() {
    }

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
