// Stand-in for Facebook Audience Network's MediaView (com.facebook.android:audience-network-sdk, not
// served on Maven Central). Only the members that the program calls: its media API comes from the
// stand-in loader and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {
    /** The arguments the view was made with (the SDK keeps them to make its media API again). */
    public final ConstructorParams mConstructorParams;
    public MediaViewApi mMediaViewApi;
    public AdComponentViewApi mAdComponentViewApi;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new ConstructorParams(context);
    }

    public void attachAdComponentViewApi(AdComponentViewApi api) {
        mAdComponentViewApi = api;
    }

    public static final class ConstructorParams {
        private final Context context;

        public ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
