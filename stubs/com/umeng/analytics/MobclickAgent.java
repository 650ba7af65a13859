// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common / asms, not served on Maven Central).
// Only the members that the program calls. Nothing leaves the process: events and errors go to the
// device log at debug level, and sessions are not tracked.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void reportError(Context context, String error) {
        Log.d(TAG, "error " + error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.d(TAG, "error", error);
    }
}
