// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Reports at once, on the main thread, that no adapter was started. */
    public static void initialize(Context context, InitializationConfig config, final OnAdapterInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdapterInitializationComplete(new InitializationStatus());
                }
            });
        }
    }
}
