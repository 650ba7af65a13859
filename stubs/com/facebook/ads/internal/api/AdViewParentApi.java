// Stand-in for a class of Facebook Audience Network (com.facebook.android:audience-network-sdk, not served
// on Maven Central). Only the members that the program calls: no ad is ever loaded or shown.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

/** The view calls that the banner view hands to the SDK's implementation. */
public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
