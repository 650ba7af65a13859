// Stand-in for a class of Facebook Audience Network (com.facebook.android:audience-network-sdk, not served
// on Maven Central). Only the members that the program calls: no ad is ever loaded or shown.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The SDK's full-screen ad activity. Its activity API object forwards each lifecycle call back to the
 * activity's own Activity implementation through these accessors; the stand-in's calls go straight to
 * Activity.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity a, Bundle bundle) { a.superOnCreate(bundle); }
    public static void access$101(AudienceNetworkActivity a) { a.superOnStart(); }
    public static void access$201(AudienceNetworkActivity a) { a.superOnPause(); }
    public static void access$301(AudienceNetworkActivity a) { a.superOnResume(); }
    public static void access$401(AudienceNetworkActivity a) { a.superOnStop(); }
    public static void access$501(AudienceNetworkActivity a, Bundle bundle) { a.superOnSaveInstanceState(bundle); }
    public static void access$601(AudienceNetworkActivity a) { a.superFinish(); }
    public static void access$701(AudienceNetworkActivity a) { a.superOnDestroy(); }
    public static void access$801(AudienceNetworkActivity a) { a.superOnBackPressed(); }
    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.superOnConfigurationChanged(c); }
    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.superOnTouchEvent(e); }
    public static void access$1101(AudienceNetworkActivity a, int requestCode, int resultCode, Intent data) {
        a.superOnActivityResult(requestCode, resultCode, data);
    }
    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        a.superDump(prefix, fd, writer, args);
    }

    private void superOnCreate(Bundle b) { super.onCreate(b); }
    private void superOnStart() { super.onStart(); }
    private void superOnPause() { super.onPause(); }
    private void superOnResume() { super.onResume(); }
    private void superOnStop() { super.onStop(); }
    private void superOnSaveInstanceState(Bundle b) { super.onSaveInstanceState(b); }
    private void superFinish() { super.finish(); }
    private void superOnDestroy() { super.onDestroy(); }
    private void superOnBackPressed() { super.onBackPressed(); }
    private void superOnConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); }
    private boolean superOnTouchEvent(MotionEvent e) { return super.onTouchEvent(e); }
    private void superOnActivityResult(int req, int res, Intent data) { super.onActivityResult(req, res, data); }
    private void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { super.dump(prefix, fd, writer, args); }
}
