// Stand-in for a class of Facebook Audience Network (com.facebook.android:audience-network-sdk, not served
// on Maven Central). Only the members that the program calls: no ad is ever loaded or shown.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

/** The SDK's banner view; the stand-in loads nothing into it. */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The SDK's parent API calls the view's own RelativeLayout implementation through this accessor. */
    public static void access$001(AdView view, Configuration configuration) {
        view.superOnConfigurationChanged(configuration);
    }

    private void superOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
