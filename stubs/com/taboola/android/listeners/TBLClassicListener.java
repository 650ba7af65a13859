// Stands for the Taboola Android SDK's TBLClassicListener (com.taboola:android-sdk, not served):
// the callbacks of a classic (feed/widget) unit's content load.
package com.taboola.android.listeners;

public class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
