// Stand-in for Play Billing's log-event builder (5.0+, not served): a(reason, operation, result)
// makes the event that the client logs for a failed call. Nothing is sent anywhere.
package com.android.billingclient.api;

public final class z_2 {
    public final int reason;
    public final int operation;
    public final g result;

    private z_2(int reason, int operation, g result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static z_2 a(int reason, int operation, g result) {
        return new z_2(reason, operation, result);
    }

    @Override
    public String toString() {
        return "reason=" + reason + " operation=" + operation + " code=" + (result == null ? "-" : result.a);
    }
}
