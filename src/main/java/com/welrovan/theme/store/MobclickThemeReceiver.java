package com.welrovan.theme.store;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** The theme store's analytics events, each sent as one Umeng event of that name. */
public final class MobclickThemeReceiver {
    private MobclickThemeReceiver() {
    }

    public static void onEvent(Context context, String event) {
        if (context == null || event == null) return;
        MobclickAgent.onEvent(context, event);
    }

    public static void logEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void trackEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void sendEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void recordEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void a(Context context, String event) {
        onEvent(context, event);
    }

    /** An error the store met, sent as an event so it shows beside the others. */
    public static void b(Context context, String error) {
        onEvent(context, error);
    }

    public static void reportError(Context context, String error) {
        onEvent(context, error);
    }

    public static void recordCreate(Context context, String event) {
        onEvent(context, event);
    }

    public static void recordClick(Context context, String event) {
        onEvent(context, event);
    }
}
