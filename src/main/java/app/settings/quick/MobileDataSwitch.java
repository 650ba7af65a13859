/*
 * Quick-settings switch for mobile data. bind shows an icon chosen by getDataState (0 or 1) and
 * registers stateReceiver on the host activity for connectivity-change broadcasts, and unbind
 * unregisters that receiver. toggle flips the state through a reflected ConnectivityManager method
 * and opens a settings screen if that fails. bind and unbind must be called in pairs, since
 * unregistering a receiver that was never registered throws IllegalArgumentException.
 */
package app.settings.quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.model.s.switchwidget.SwitchViewImageView;

import app.receiver.ActionReceiver;

import app.quickswitch.QuickSwitchBase;

import java.lang.reflect.Method;

public final class MobileDataSwitch extends QuickSwitchBase {

    /**
     * Indexed by the 0/1 value from getDataState, so it needs at least two entries: 0 for not
     * connected and 1 for connected.
     */
    public int[] iconResIds;
    public ConnectivityManager connectivityManager;
    public ActionReceiver stateReceiver;
    public SwitchViewImageView imageView;

    public MobileDataSwitch(Activity activity) {
        super(activity);
    }

    @Override
    public final String getKey() {
        return (String) this.label;
    }

    @Override
    public final void bind(ImageView bindView) {
        this.imageView = (SwitchViewImageView) bindView;
        int dataState = getDataState();
        // dataState can only be 0 or 1 here, which keeps the index inside a two-entry array.
        bindView.setImageResource(iconResIds[dataState]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ActionReceiver actionReceiver = this.stateReceiver;
        // Exported, so system connectivity broadcasts reach stateReceiver.
        ContextCompat.registerReceiver((Activity) this.host, actionReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public final void unbind() {
        ActionReceiver actionReceiver = this.stateReceiver;
        ((Activity) this.host).unregisterReceiver(actionReceiver);
    }

    @Override
    public final void toggle() {
        // The requested state is the opposite of the current connection, e.g. connected (1) asks
        // for 0, which means disable.
        int newState = (getDataState() == 1) ? 0 : 1;
        Context context = (Activity) this.host;
        // toggle fetches its own manager from the system service rather than reading the
        // connectivityManager field that getDataState uses.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Hidden API; fall back to the system settings screen when unavailable
        try {
            // Boolean.TYPE selects the primitive boolean overload; if no such method exists,
            // NoSuchMethodException is thrown and caught below.
            Method metodSetMobileDataEnabled = connectivityManager.getClass().getMethod("setMobileDataEnabled", Boolean.TYPE);
            metodSetMobileDataEnabled.invoke(connectivityManager, newState == 1);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure lands here, including an exception raised by the invoked method, which
            // arrives wrapped in InvocationTargetException.
            context.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
        }
    }

    /**
     * Reports 1 only when the mobile network info says it is connected; every other outcome,
     * thrown exceptions included, gives 0.
     */
    public final int getDataState() {
        int dataState = 0;
        try {
            // A null manager or null network info is caught and reads as 0.
            dataState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataState;
    }
}
