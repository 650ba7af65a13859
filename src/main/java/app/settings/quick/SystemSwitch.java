/*
 * Quick-settings switch whose behaviour depends on type: 0 drives airplane mode, 1 drives
 * Bluetooth, and any other value drives screen brightness. bind sets the icon from the current
 * state and starts a listener, which is a broadcast receiver for 0 and 1 and content observers on
 * two brightness settings otherwise. unbind removes that same listener. toggle moves to the next
 * state and writes it through setState or the Bluetooth adapter. The shared observer field is cast
 * by every path, so its runtime class has to match type. currentState caches the last state set
 * and is returned when the brightness settings can't be read.
 */
package app.settings.quick;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.sub.SettingDialogListener;
import com.model.s.switchwidget.SwitchViewImageView;
import com.model.s10.launcher.R;

import event.AppUtils;

import app.util.FontUtil;

import app.receiver.ActionReceiver;

import app.quickswitch.QuickSwitchBase;

public final class SystemSwitch extends QuickSwitchBase {
    /**
     * Fixed at construction: 0 is airplane mode, 1 is Bluetooth, and any other value is
     * brightness.
     */
    public final int type;
    public ImageView imageView;
    /**
     * Typed as Object because its class depends on type: an ActionReceiver for 0 and 1, and a
     * BrightnessModeObserver otherwise.
     */
    public Object observer;
    /**
     * Indexed by state. For brightness it holds four icons in getState's order: low, middle, high,
     * automatic.
     */
    public int[] iconResIds;

    /**
     * Only type is recorded here, so iconResIds, observer and label must be assigned before bind
     * or getKey is used.
     */
    public SystemSwitch(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    /**
     * Builds the brightness switch (type 2). The icon order matches the 0..3 values that getState
     * returns.
     */
    public SystemSwitch(Activity activity) {
        super(activity);
        this.type = 2;
        this.iconResIds = new int[]{R.drawable.switch_brightness_low, R.drawable.switch_brightness_middle, R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto};
        this.observer = new com.android.customization.model.color.BrightnessModeObserver(this, new Handler(), 2);
        this.label = activity.getResources().getString(R.string.switch_brightnessswitch);
    }

    @Override
    public final String getKey() {
        // Every branch returns label, so the key is the same for all types.
        switch (type) {
            case 0:
                return (String) this.label;
            case 1:
                return (String) this.label;
            default:
                return (String) this.label;
        }
    }

    @Override
    public final void bind(ImageView bindView) {
        switch (type) {
            case 0:
                this.imageView = (SwitchViewImageView) bindView;
                // The index assumes the stored airplane value is 0 or 1; a value that doesn't
                // parse reads as 0.
                bindView.setImageResource(iconResIds[getState()]);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
                Object observer = this.observer;
                ActionReceiver actionReceiver = (ActionReceiver) observer;
                // For types 0 and 1, observer must be an ActionReceiver.
                ContextCompat.registerReceiver((Activity) this.host, actionReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                break;
            case 1:
                // getState has no Bluetooth case, so the adapter is queried here instead. A device
                // with no adapter shows icon 0.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                int state = 0;
                if (bluetoothAdapter != null) {
                    state = bluetoothAdapter.isEnabled() ? 1 : 0;
                }
                this.imageView = (SwitchViewImageView) bindView;
                bindView.setImageResource(iconResIds[state]);
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                Object observer2 = this.observer;
                ActionReceiver actionReceiver2 = (ActionReceiver) observer2;
                ContextCompat.registerReceiver((Activity) this.host, actionReceiver2, intentFilter2, ContextCompat.RECEIVER_EXPORTED);
                break;
            default:
                this.imageView = bindView;
                bindView.setImageResource(iconResIds[getState()]);
                Activity activity = (Activity) this.host;
                ContentResolver contentResolver = activity.getContentResolver();
                String key = "screen_brightness";
                Uri uri = Settings.System.getUriFor(key);
                Object observer3 = this.observer;
                com.android.customization.model.color.BrightnessModeObserver cVar = (com.android.customization.model.color.BrightnessModeObserver) observer3;
                // Passing true also reports changes on descendant URIs.
                contentResolver.registerContentObserver(uri, true, cVar);
                contentResolver = activity.getContentResolver();
                key = "screen_brightness_mode";
                uri = Settings.System.getUriFor(key);
                observer3 = this.observer;
                cVar = (com.android.customization.model.color.BrightnessModeObserver) observer3;
                // Both the level and the mode URI go to the same observer, so a change to either
                // reaches it. unbind's single unregisterContentObserver call removes both
                // registrations.
                contentResolver.registerContentObserver(uri, true, cVar);
                break;
        }
    }

    @Override
    public final void unbind() {
        // unbind must mirror bind for the same type: types 0 and 1 unregister a receiver, and the
        // rest unregister the content observer.
        switch (type) {
            case 0:
                Object actionReceiver = this.observer;
                ((Activity) this.host).unregisterReceiver((ActionReceiver) actionReceiver);
                break;
            case 1:
                actionReceiver = this.observer;
                ((Activity) this.host).unregisterReceiver((ActionReceiver) actionReceiver);
                break;
            default:
                Object cVar = this.observer;
                ((Activity) this.host).getContentResolver().unregisterContentObserver((com.android.customization.model.color.BrightnessModeObserver) cVar);
                break;
        }
    }

    @Override
    public final void toggle() {
        int newState;
        int state;
        switch (type) {
            case 0:
                int state2 = getState();
                // This flips 0 and 1 only. Any other stored value matches no case, so it is left
                // unchanged.
                switch (state2) {
                    case 0:
                        setState(1);
                        break;
                    case 1:
                        setState(0);
                        break;
                }
                break;
            case 1:
                newState = 0;
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // newState is 1 (turn on) when there is no adapter or the adapter is off, and 0
                // when it is on.
                newState = bluetoothAdapter == null || !bluetoothAdapter.isEnabled() ? 1 : 0;
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    boolean enMode = false;
                    Context context = (Activity) this.host;
                    boolean atLeastU = Utilities.ATLEAST_U;
                    // Without the bluetooth permission, ask the user instead of toggling
                    if (AppUtils.bluetoothPermissionRequired && FontUtil.checkBluetoothPermission(context) != PackageManager.PERMISSION_GRANTED) {
                        enMode = true;
                    }
                    // enMode selects the permission-prompt path. When it is false the adapter is
                    // switched directly, e.g. newState 1 calls enable().
                    if (!enMode)
                        if (newState == 1) {
                            bluetoothAdapter.enable();
                        } else {
                            bluetoothAdapter.disable();
                        }
                    else {
                        // Below Marshmallow the permission path does nothing at all.
                        if (Utilities.ATLEAST_MARSHMALLOW) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                            int positiveButton = R.string.got_it;
                            int negative = R.string.later;
                            SettingDialogListener listener = new SettingDialogListener(this, 4);
                            // Only the positive button gets a listener; the negative button, with
                            // a null listener, just dismisses the dialog.
                            builder.setTitle(R.string.access_bluetooth_permission_tip).setPositiveButton(positiveButton, listener).setNegativeButton(negative, null);
                            Drawable background = builder.getBackground();
                            // The corner radius is applied only when the builder's background is a
                            // MaterialShapeDrawable.
                            if (background instanceof MaterialShapeDrawable) {
                                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
                                float cornerSize = context.getResources().getDimension(R.dimen.card_round_corner);
                                materialShapeDrawable.setCornerSize(cornerSize);
                            }
                            builder.show();
                        }
                    }
                    // The requested state is stored even when a dialog was shown in place of
                    // switching the adapter.
                    this.currentState = newState;
                }
                break;
            default:
                // Brightness cycles 0 low → 1 middle → 2 high → 3 automatic → 0, but only when
                // canWriteSettings() is true; otherwise toggle has no effect.
                if (canWriteSettings()) {
                    state = getState();
                    switch (state) {
                        case 2:
                            setState(3);
                            break;
                        case 3:
                            setState(0);
                            break;
                        case 0:
                            setState(1);
                            break;
                        case 1:
                            setState(2);
                            break;
                    }
                }
        }
    }

    /**
     * The airplane case parses the raw setting. Every other type, Bluetooth included, falls to the
     * brightness reading, which maps the system level to 0..3.
     */
    public int getState() {
        int state = 0;
        switch (type) {
            case 0:
                ContentResolver contentResolver = ((Activity) this.host).getContentResolver();
                String key = "airplane_mode_on";
                String value = Settings.System.getString(contentResolver, key);
                try {
                    // An unset setting gives a null string, and parsing null throws
                    // NumberFormatException, so state stays 0.
                    state = Integer.parseInt(value);
                } catch (NumberFormatException e) {

                }
                break;
            default:
                Context context = (Activity) this.host;
                try {
                    key = "screen_brightness_mode";
                    String key2 = "screen_brightness";
                    int automaticState = Settings.System.getInt(context.getContentResolver(), key);
                    // brightness stays -1 in automatic mode, so the check below returns 3 without
                    // reading the level.
                    int brightness = -1;
                    if (automaticState != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                        brightness = Settings.System.getInt(context.getContentResolver(), key2);
                    }
                    // 0 = low, 1 = middle, 2 = high, 3 = automatic
                    if (brightness > 0) {
                        // The three branches together cover every positive level, so this initial
                        // value is always replaced.
                        int i = currentState;
                        if (brightness <= 96) {
                            i = 0;
                        } else if (brightness <= 160) {
                            i = 1;
                        } else if (brightness > 160) {
                            i = 2;
                        }
                        return i;
                    } else {
                        return 3;
                    }
                } catch (Settings.SettingNotFoundException e2) {
                    e2.printStackTrace();
                    // When a setting is missing, the cached state from the last setState is
                    // reported.
                    return currentState;
                }
        }
        return state;
    }

    public void setState(int state) {
        switch (type) {
            case 0:
                this.currentState = state;
                Activity activity = (Activity) this.host;
                ContentResolver contentResolver = activity.getContentResolver();
                String key = "airplane_mode_on";
                // The setting is written first and the broadcast follows; its boolean "state"
                // extra is true for 1.
                Settings.System.putInt(contentResolver, key, state);
                Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
                intent.putExtra("state", state == 1);
                try {
                    // If sending throws, the wireless settings screen opens.
                    activity.sendBroadcast(intent);
                } catch (Exception e) {
                    activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            default:
                // Default level for state 0. The values 64, 128 and 192 map back through
                // getState's thresholds to 0, 1 and 2.
                int brightness = 64;
                Activity activity2 = (Activity) this.host;
                int state2 = state;
                switch (state2) {
                    case 0:
                        ContentResolver contentResolver2 = activity2.getContentResolver();
                        String key2 = "screen_brightness_mode";
                        // Only state 0 switches back to manual mode. The cycle reaches 0 right
                        // after 3 (automatic), so states 1 and 2 are entered already in manual
                        // mode.
                        Settings.System.putInt(contentResolver2, key2, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                        break;
                    case 1:
                        brightness = 128;
                        break;
                    case 2:
                        brightness = 192;
                        break;
                    case 3:
                        ContentResolver contentResolver3 = activity2.getContentResolver();
                        String key3 = "screen_brightness_mode";
                        Settings.System.putInt(contentResolver3, key3, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                        // In automatic mode the stored level is set to 1, and the window override
                        // below then uses 1/255.
                        brightness = 1;
                        break;
                    default:
                        brightness = 1;
                        break;
                }
                ContentResolver contentResolver5 = activity2.getContentResolver();
                String key5 = "screen_brightness";
                Settings.System.putInt(contentResolver5, key5, brightness);
                Uri uri = Settings.System.getUriFor("screen_brightness");
                // Notifying the brightness URI lets registered observers, this switch's own
                // included, react to the new level.
                activity2.getContentResolver().notifyChange(uri, null);
                String value = Build.BRAND;
                // The per-window brightness override is skipped when Build.BRAND equals "samsung".
                boolean checkAnim = android.text.TextUtils.equals(value, "samsung");
                if (!checkAnim) {
                    android.view.Window w = activity2.getWindow();
                    WindowManager.LayoutParams lp = w.getAttributes();
                    // The level is scaled to the window's 0..1 range, e.g. 128 becomes about
                    // 0.502.
                    lp.screenBrightness = brightness / 255.0f;
                    activity2.getWindow().setAttributes(lp);
                }
                // Saved last, so getState can fall back to it if a setting can't be read.
                this.currentState = state2;
        }
    }
}
