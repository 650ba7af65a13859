package app.controlcenter.tile;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The control center's check boxes. Mode 0 Do Not Disturb: sets the interruption filter (priority
 * only when checked, all otherwise) and keeps the choice in "pref_not_disturb_ios"; without policy
 * access its settings screen is opened instead and the box goes back. Mode 1 dark mode: stores
 * "pref_night_mode_enable" and marks the change, which the panel announces when it closes. Mode 2
 * automatic brightness: writes screen_brightness_mode; without the write-settings grant the box
 * goes back (the grant screen opens).
 */
public final class PanelCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelCheckListener(ControlCenterPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Context context = panel.context;
        switch (mode) {
            case 0: {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && nm != null) {
                    if (!nm.isNotificationPolicyAccessGranted()) {
                        button.setOnCheckedChangeListener(null);
                        button.setChecked(!checked);
                        button.setOnCheckedChangeListener(this);
                        android.content.Intent intent = new android.content.Intent(
                                Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.util.DeviceUtils.startIntentOrToast(context, intent);
                        panel.dismiss();
                        return;
                    }
                    nm.setInterruptionFilter(checked ? NotificationManager.INTERRUPTION_FILTER_PRIORITY
                            : NotificationManager.INTERRUPTION_FILTER_ALL);
                }
                context.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE)
                        .edit().putBoolean("pref_not_disturb_ios", checked).apply();
                return;
            }
            case 1:
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("pref_night_mode_enable", checked).apply();
                panel.darkModeChanged = true;
                return;
            default:
                if (ControlCenterPanel.requestWriteSettings(panel)) {
                    button.setOnCheckedChangeListener(null);
                    button.setChecked(!checked);
                    button.setOnCheckedChangeListener(this);
                    return;
                }
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        checked ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                                : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }
}
