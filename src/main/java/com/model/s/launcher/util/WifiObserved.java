/*
 * Keeps one shared list of Wi-Fi state observers and relays each WIFI_STATE_CHANGED broadcast to
 * all of them. The receiver is registered when the list goes from empty to one observer and
 * unregistered when it becomes empty again, so each addListener needs a matching removeListener.
 * getWifiStatus reads the state directly, for a view's first display before any broadcast arrives.
 */
package com.model.s.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

/**
 * Watches the Wi-Fi state for the switch widgets: one instance per process; the state broadcast is
 * listened to while at least one observer is registered.
 */
public class WifiObserved {
    private static WifiObserved sInstance;

    private final Context mContext;
    private final ArrayList<WifiObserved$WifiObserver> mObservers = new ArrayList<>();
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra is passed on as WIFI_STATE_UNKNOWN.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            // Iterates a copy so an observer may remove itself inside the callback without a
            // ConcurrentModificationException.
            for (WifiObserved$WifiObserver observer : new ArrayList<>(mObservers)) {
                observer.onWifiStateChanged(state);
            }
        }
    };

    private WifiObserved(Context context) {
        // The application context is kept because the singleton lives for the whole process and
        // must not hold an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WifiObserved getWifiObserved(Context context) {
        // Only the first caller's context is used; later calls ignore theirs.
        if (sInstance == null) sInstance = new WifiObserved(context);
        return sInstance;
    }

    public void addListener(WifiObserved$WifiObserver observer) {
        // A duplicate add is ignored, so one removeListener undoes it and the receiver is never
        // registered twice.
        if (mObservers.contains(observer)) return;
        mObservers.add(observer);
        if (mObservers.size() == 1) {
            mContext.registerReceiver(mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        }
    }

    public void removeListener(WifiObserved$WifiObserver observer) {
        // Unregisters only when an observer was really removed, so removing an unknown observer
        // never unregisters an unregistered receiver.
        if (mObservers.remove(observer) && mObservers.isEmpty()) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /** The current WifiManager.WIFI_STATE_* value; WIFI_STATE_UNKNOWN when there is no Wi-Fi service. */
    public int getWifiStatus() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? WifiManager.WIFI_STATE_UNKNOWN : wifiManager.getWifiState();
    }
}
