// Stand-in for Play Billing's internal helper (shrunk name, not served): zzk logs a warning, zze
// reads the billing result that a billing activity's result intent carries (RESPONSE_CODE and
// DEBUG_MESSAGE; no intent is an error, 6).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzb {
    private zzb() {
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : 6;
        String message = extras.getString("DEBUG_MESSAGE", "");
        return new BillingResult(responseCode, message);
    }
}
