/*
 * Runs the airplane-mode tile through the airplane_mode_on value in Settings.System. A tap reads
 * the value, writes the opposite one back and sends the airplane-mode broadcast. If that broadcast
 * is refused, the system airplane-mode screen opens instead. openSettings opens that screen
 * directly, both paths dismiss the panel, and prepare detaches the state receiver.
 */
package app.controlcenter.tile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import callbacks.ActionReceiver;
import app.callbacks2.PooledSource;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s10.launcher.R;

import switchbutton.SwitchViewImageView;

import event.AppUtils;

public final class AirplaneModeTile extends PooledSource {
    public final int[] icons = {R.drawable.ic_air_close, R.drawable.ic_air_open};
    public final ControlCenterPanel panel;
    public ActionReceiver stateReceiver;
    public SwitchViewImageView switchView;

    public AirplaneModeTile(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
    }

    /**
     * Unregisters stateReceiver and swallows any exception, such as for a receiver that is not
     * registered, so repeated calls are harmless.
     */
    @Override
    public final void prepare() {
        try {
            ((Context) this.source).unregisterReceiver(this.stateReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Context context = (Context) this.source;
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that may not be an
        // activity.
        AppUtils.startIntentSafely(context, new Intent("android.settings.AIRPLANE_MODE_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        this.panel.dismiss();
    }

    /**
     * 0 becomes 1 and 1 becomes 0; any other stored value is left unchanged, though the panel is
     * still dismissed.
     */
    @Override
    public final void stop() {
        int state = readState();
        if (state != 0) {
            if (state == 1) {
                writeState(0);
            }
        } else {
            writeState(1);
        }
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        this.panel.dismiss();
    }

    /**
     * A missing setting gives a null string, and parseInt(null) throws NumberFormatException, so
     * that case and any non-numeric text read as 0 (off).
     */
    public final int readState() {
        ContentResolver contentResolver = ((Context) this.source).getContentResolver();
        try {
            return Integer.parseInt(Settings.System.getString(contentResolver, "airplane_mode_on"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void writeState(int enable) {
        Context context = (Context) this.source;
        Settings.System.putInt(context.getContentResolver(), "airplane_mode_on", enable);
        Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
        // The boolean state extra is true only for enable 1.
        intent.putExtra("state", enable == 1);
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Broadcast not allowed: let the user switch it in the system settings
            AppUtils.startIntentSafely(context, new Intent("android.settings.AIRPLANE_MODE_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
