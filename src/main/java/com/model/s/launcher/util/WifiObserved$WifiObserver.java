package com.model.s.launcher.util;

/** A view that shows the Wi-Fi state; WifiObserved tells it of each change. */
public interface WifiObserved$WifiObserver {
    /** state is one of WifiManager's WIFI_STATE_* values (3 = enabled). */
    void onWifiStateChanged(int state);
}
