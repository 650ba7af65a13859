// Stand-in for a class of Facebook Audience Network (com.facebook.android:audience-network-sdk, not served
// on Maven Central). Only the members that the program calls: no ad is ever loaded or shown.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** The lifecycle calls that the ad activity hands to the SDK's implementation. */
public interface AudienceNetworkActivityApi {
    void onCreate(Bundle bundle);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Bundle bundle);
    void onBackPressed();
    void onConfigurationChanged(Configuration configuration);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean onTouchEvent(MotionEvent event);
    void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args);
    void finish(int reason);
}
