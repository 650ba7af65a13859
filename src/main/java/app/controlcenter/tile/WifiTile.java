/*
 * Runs the Wi-Fi tile. A tap checks whether WifiManager reports the radio fully enabled and asks
 * for the opposite state. On API 29 and above it opens the system Wi-Fi screen instead; below that
 * it hands the target state to a DeferredSettingTask on a new thread. openSettings opens the same
 * screen and closes the control center. updateIcon redraws the switch and, once a tap has
 * happened, broadcasts the new state inside the app.
 */
package app.controlcenter.tile;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;

import callbacks.ActionReceiver;
import app.callbacks2.DeferredSettingTask;
import app.callbacks2.PooledSource;
import app.util2.FormulaUtilsKt;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s10.launcher.R;

import switchbutton.SwitchViewImageView;

import event.AppUtils;

public final class WifiTile extends PooledSource {
    public final ControlCenterPanel panel;
    public final int[] icons = {R.drawable.ic_wifi_close, R.drawable.ic_wifi_open};
    public final WifiManager wifiManager;
    /**
     * Shared by all instances of the tile; prepare unregisters it.
     */
    public static ActionReceiver stateReceiver;
    public SwitchViewImageView switchView;
    /**
     * Starts true; stop sets it to false, after which updateIcon also broadcasts. Nothing in this
     * class sets it back to true.
     */
    public boolean enabled = true;

    public WifiTile(ControlCenterPanel panel, Context panelContext) {
        super(panelContext);
        this.panel = panel;
        // Fetched from the application context so the manager is not tied to the panel's context.
        this.wifiManager = (WifiManager) panelContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public final void prepare() {
        try {
            ((Context) source).unregisterReceiver(stateReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = (Context) source;
        AppUtils.startIntentSafely(context, intent);
        // The same package-restricted close broadcast that RotationLockTile sends when write
        // access is missing.
        Intent intent2 = new Intent(FormulaUtilsKt.appendPackageName(context, new StringBuilder(), ".service_close_control_center"));
        intent2.setPackage(context.getPackageName());
        context.sendBroadcast(intent2);
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        panel.dismiss();
    }

    @Override
    public final void stop() {
        Object source = this.source;
        // Cleared first, so from now on updateIcon broadcasts each state it shows.
        enabled = false;
        // Only WIFI_STATE_ENABLED counts as on; enabling, disabling and unknown all read as 0, so
        // a tap then asks for Wi-Fi on.
        int state = wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED ? 1 : 0;
        if (state != 0) {
            if (state == 1) {
                // On API 29 and above the user switches Wi-Fi on the system screen, since the
                // platform no longer lets ordinary apps toggle it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Context context = (Context) source;
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startIntentSafely(context, intent);
                } else {
                    // Target 0 (off) goes with this tile to a task on a new thread.
                    new Thread(new DeferredSettingTask(0, 0, this)).start();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = (Context) source;
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startIntentSafely(context, intent);
        } else {
            // Target 1 (on), handled the same way.
            new Thread(new DeferredSettingTask(1, 0, this)).start();
        }
        // Same brand check as BluetoothTile: the panel stays open only when Build.BRAND contains
        // one of the listed names.
        String str = Build.BRAND;
        if (!str.contains("oneplus") && !str.contains("OnePlus") && !str.contains("Oneplus") && !str.contains("motorola") && !str.contains("samsung")) {
            Class serviceClass = ControlCenterPanel.musicServiceClass;
            panel.dismiss();
        }
    }

    /**
     * enable (0 or 1) picks the icon; the broadcast carries type wifi and the int state and
     * reaches only this package.
     */
    public final void updateIcon(int enable) {
        switchView.setImageResource(icons[enable]);
        if (!enabled) {
            StringBuilder builder = new StringBuilder();
            Context context = (Context) source;
            String action = FormulaUtilsKt.appendPackageName(context, builder, ".state_change");
            Intent intent = new Intent(action);
            intent.putExtra("type", "wifi");
            intent.putExtra("state", enable);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
