// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdError {
    /** The code the SDK gives when no ad was returned. */
    public static final int CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** What every load of this stand-in ends in: "no fill", posted to the main thread. */
    public static <T> void reportNoFill(final AdLoadCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(CODE_NO_FILL, "No fill."));
            }
        });
    }
}
