// Stand-in for Facebook Audience Network's internal MediaViewApi (not served on Maven Central). Only the
// member that the program calls.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(MediaView.ConstructorParams params, MediaView view);
}
