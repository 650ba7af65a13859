// Stand-in for the next-gen Google Mobile Ads SDK's H5 ads web view client (not served on Maven
// Central). Only the members that the program calls; it loads no ad.
package com.google.android.libraries.ads.mobile.sdk.h5;

public class H5AdsWebViewClient {
    /** Would hand an H5 ads event to the SDK; the stand-in drops it. */
    public static void b(H5AdsWebViewClient client, String messageType) {
    }
}
