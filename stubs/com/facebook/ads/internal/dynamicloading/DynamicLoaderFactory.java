// Stand-in for Facebook Audience Network's DynamicLoaderFactory (not served on Maven Central), which
// loads the SDK's implementation. Only the members that the program calls: the media API it gives
// loads and shows nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static Loader makeLoader(Context context) {
        return new Loader();
    }

    public static final class Loader {
        public MediaViewApi createMediaViewApi() {
            return new MediaViewApi() {
                @Override
                public void initialize(MediaView.ConstructorParams params, MediaView view) {
                }
            };
        }
    }
}
