/*
 * Runs the mobile-data tile, which switches nothing itself: both a tap (stop) and openSettings
 * open the system data-roaming settings screen and then dismiss the panel. prepare detaches the
 * state listener.
 */
package app.controlcenter.tile;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.callbacks2.PooledSource;
import app.callbacks2.StateChangeReceiver;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s10.launcher.R;

import switchbutton.SwitchViewImageView;

import event.AppUtils;

public final class MobileDataTile extends PooledSource {
    public final ControlCenterPanel panel;
    public final int[] icons = {R.drawable.ic_apn_close, R.drawable.ic_apn_open};
    public final ConnectivityManager connectivityManager;
    public StateChangeReceiver stateListener;
    public SwitchViewImageView switchView;

    public MobileDataTile(ControlCenterPanel panel, Context panelContext) {
        super(panelContext);
        this.panel = panel;
        // The connectivity service is fetched once, at construction, from the context given to the
        // tile.
        connectivityManager = (ConnectivityManager) panelContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final void prepare() {
        // Any exception from unregisterReceiver, such as for a listener that is not registered, is
        // ignored.
        try {
            ((Context) source).unregisterReceiver(stateListener);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Context context = (Context) source;
        Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startIntentSafely(context, intent);
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        panel.dismiss();
    }

    @Override
    public final void stop() {
        // Same as openSettings: the user changes mobile data on the system screen.
        Context context = (Context) source;
        Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startIntentSafely(context, intent);
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        panel.dismiss();
    }
}
