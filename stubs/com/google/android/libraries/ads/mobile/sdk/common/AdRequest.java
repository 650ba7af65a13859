// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdRequest {
    public final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
