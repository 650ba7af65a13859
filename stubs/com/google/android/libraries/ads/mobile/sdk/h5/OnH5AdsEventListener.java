// Stand-in for the next-gen Google Mobile Ads SDK's H5 ads listener (not served on Maven Central).
// Only the members that the program calls.
package com.google.android.libraries.ads.mobile.sdk.h5;

public interface OnH5AdsEventListener {
    void onH5AdsEvent(String messageType);
}
