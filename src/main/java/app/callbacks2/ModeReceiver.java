package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import java.lang.ref.WeakReference;

import app.controlcenter.tile.AirplaneModeTile;
import app.controlcenter.tile.WifiTile;
import callbacks.ActionReceiver;

/**
 * Follows a system mode for a control-center tile. Mode 0: airplane mode changed, the airplane
 * tile's icon shows the new setting. Mode 1: Wi-Fi state changed, the Wi-Fi tile shows on only for
 * WIFI_STATE_ENABLED. tileRef holds the tile weakly; a collected tile is ignored.
 */
public final class ModeReceiver extends ActionReceiver {
    public final int mode;
    public WeakReference tileRef;

    public ModeReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object tile = tileRef == null ? null : tileRef.get();
        if (tile == null) {
            return;
        }
        if (mode == 0) {
            AirplaneModeTile airplaneTile = (AirplaneModeTile) tile;
            int state = airplaneTile.readState() == 1 ? 1 : 0;
            airplaneTile.switchView.setImageResource(airplaneTile.icons[state]);
        } else {
            WifiTile wifiTile = (WifiTile) tile;
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, wifiTile.wifiManager.getWifiState());
            wifiTile.updateIcon(wifiState == WifiManager.WIFI_STATE_ENABLED ? 1 : 0);
        }
    }
}
