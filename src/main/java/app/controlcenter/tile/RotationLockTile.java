/*
 * Runs the rotation-lock tile on the accelerometer_rotation system setting, where 1 means the
 * screen follows the sensor. A tap first checks that the app may write system settings. If it may
 * not, the tap sends the user to the grant screen and closes the control center. Otherwise it
 * flips the value, and writeState updates the icon and broadcasts the new state inside the app.
 * The content observer lives in a static field that prepare unregisters and clears.
 */
package app.controlcenter.tile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import app.callbacks2.PooledSource;
import app.callbacks2.SettingsObserver;
import app.util2.FormulaUtilsKt;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s10.launcher.R;

import switchbutton.SwitchViewImageView;

public final class RotationLockTile extends PooledSource {
    /**
     * Shared by all instances; prepare unregisters it and sets it to null, so a repeated prepare
     * does nothing.
     */
    public static SettingsObserver observer;
    public final Context context;
    /**
     * Indexed by state: icons[0] for sensor rotation off, icons[1] for on.
     */
    public final int[] icons = {R.drawable.ic_rotate_close, R.drawable.ic_rotate_open};
    public final ControlCenterPanel panel;
    public SwitchViewImageView switchView;

    public RotationLockTile(ControlCenterPanel panel, Context panelContext) {
        super(panelContext);
        this.panel = panel;
        this.context = panelContext;
    }

    @Override
    public final void prepare() {
        if (observer != null) {
            try {
                ((Context) this.source).getContentResolver().unregisterContentObserver(observer);
            } catch (Exception e) {
            }
            observer = null;
        }
    }

    /**
     * No settings screen is opened for this tile.
     */
    @Override
    public final void openSettings() {
    }

    @Override
    public final void stop() {
        Context context;
        boolean canWrite = true;
        // Below API 23, or when source is null, canWrite stays true and the toggle runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (context = (Context) this.source) != null) {
            canWrite = Settings.System.canWrite(context);
            if (!canWrite) {
                // Ask the user for the write-settings permission first
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Toast.makeText(context, R.string.write_setting_toast, Toast.LENGTH_LONG).show();
                // Sends the package-restricted action ending in .service_close_control_center, the
                // same one WifiTile.openSettings sends.
                Intent intent2 = new Intent(FormulaUtilsKt.appendPackageName(context, new StringBuilder(), ".service_close_control_center"));
                intent2.setPackage(context.getPackageName());
                context.sendBroadcast(intent2);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Only on the one brand checked does the app-details screen open in place of
                    // the missing grant screen; elsewhere the failure is only logged.
                    if (TextUtils.equals("Meizu", Build.BRAND)) {
                        Intent intent3 = new Intent();
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent3.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent3);
                    }
                    e.printStackTrace();
                }
            }
        }
        // Without permission nothing is written, but the panel is still dismissed below.
        if (canWrite) {
            int state = readState();
            // 0 becomes 1 and 1 becomes 0; other values are left alone.
            if (state != 0) {
                if (state == 1) {
                    writeState(0);
                }
            } else {
                writeState(1);
            }
        }
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        this.panel.dismiss();
    }

    /**
     * A missing setting throws SettingNotFoundException and reads as 1, so the next tap turns
     * sensor rotation off.
     */
    public final int readState() {
        try {
            return Settings.System.getInt(((Context) this.source).getContentResolver(), "accelerometer_rotation");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Shows the icon for enable, which must be 0 or 1 because it indexes icons, and broadcasts the
     * state inside the app without writing any setting.
     */
    public final void updateIcon(int enable) {
        switchView.setImageResource(icons[enable]);
        StringBuilder builder = new StringBuilder();
        Context context = (Context) this.source;
        String action = FormulaUtilsKt.appendPackageName(context, builder, ".state_change");
        Intent intent = new Intent(action);
        intent.putExtra("type", "lock");
        intent.putExtra("state", enable);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public final void writeState(int enable) {
        Context context = (Context) this.source;
        if (enable == 0) {
            // Keep the current orientation as the user rotation
            int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            // For a display at ROTATION_90 (value 1) this stores 1, so with the sensor off the
            // screen stays in that orientation.
            Settings.System.putInt(context.getContentResolver(), "user_rotation", rotation);
        }
        // Any enable other than 1 writes 0, but enable must still be 0 or 1 because it indexes
        // icons below.
        if (enable == 1) {
            Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 0);
        }
        this.switchView.setImageResource(this.icons[enable]);
        // The broadcast carries type lock and the int state, and setPackage limits it to this app.
        Intent intent = new Intent(FormulaUtilsKt.appendPackageName(context, new StringBuilder(), ".state_change"));
        intent.putExtra("type", "lock");
        intent.putExtra("state", enable);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
