package app.callbacks2;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.controlcenter.tile.BluetoothTile;
import app.controlcenter.tile.MobileDataTile;
import app.util2.FormulaUtilsKt;

import java.lang.ref.WeakReference;

/**
 * A custom {@link BroadcastReceiver} implementation that refreshes the icon of the
 * mobile data or bluetooth tile; the bluetooth variant also broadcasts the new state.
 */
public final class StateChangeReceiver extends BroadcastReceiver {

    /*
     * A weak reference to the tile that is refreshed.
     */
    public WeakReference contextRef;

    /*
     * The type of action to be performed.
     */
    public final int mode;

    /**
     * contextRef must be set before the first broadcast arrives, because onReceive dereferences it
     * without a null check. Mode 0 expects a MobileDataTile; any other mode expects a
     * BluetoothTile.
     */
    public StateChangeReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context appContext, Intent intent) {

        switch (mode) {
            case 0:
                MobileDataTile mobileDataTile = (MobileDataTile) contextRef.get();
                if (mobileDataTile != null) {
                    // index 1 means connected and picks icons[1]. Any failure reading the mobile
                    // network info, including a null NetworkInfo, falls back to icons[0].
                    int index = 0;
                    try {
                        index = mobileDataTile.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ? 1 : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mobileDataTile.switchView.setImageResource(mobileDataTile.icons[index]);
                }
                break;

            default:
                BluetoothTile bluetoothTile = (BluetoothTile) contextRef.get();
                if (bluetoothTile != null) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // A device without a bluetooth adapter is shown with icons[0], the same as
                    // disabled.
                    int index = adapter == null ? 0 : adapter.isEnabled() ? 1 : 0;
                    bluetoothTile.switchView.setImageResource(bluetoothTile.icons[index]);

                    // Broadcast the new bluetooth state within the app
                    StringBuilder b = new StringBuilder();
                    Context context = bluetoothTile.context;

                    Intent mIntent = new Intent(FormulaUtilsKt.appendPackageName(context, b, ".state_change"));
                    mIntent.putExtra("type", "bluetooth");
                    mIntent.putExtra("state", index);
                    // The package is restricted to this app, so only its own receivers get the
                    // state. The extras are type "bluetooth" and state 0 or 1, the same index used
                    // for the icon.
                    mIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(mIntent);
                }
        }
    }
}
