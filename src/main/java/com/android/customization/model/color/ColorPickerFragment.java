/*
 * Handles a CompoundButton's checked change for one of five kinds of screen, chosen by the kind
 * given with the target object, which is cast to the type that kind expects. Kind 0 stores the
 * apply-to-all-icons flag on a colour section and writes it to a content provider, kind 1 turns
 * eye protection on or off for a control-center panel after overlay permission checks, kinds 2 and
 * 3 toggle clock tinting and icon shapes, and any other kind toggles an RGB light effect. Each
 * branch writes the new state onto its target, then refreshes the views or helpers that depend on
 * it.
 */
package com.android.customization.model.color;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.ads.MultiCallback;
import app.task2.ClockThemeAdapter;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.model.s.launcher.DismissDialogListener;
import com.model.s.widget.clock.ClockSettingActivity;
import com.model.s10.launcher.R;
import effect.LightEffect;
import helper.AnalyticsHelper;
import app.ralrorel.IconHelper;
import provider.ProviderRegistry;
import app.task.CalendarGridAdapter;
import app.task.PrefsCache;
import tile.PermissionDialogListener;
import app.util.DeviceUtils;

import java.lang.reflect.Method;
import java.util.Calendar;

public final class ColorPickerFragment
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch of onCheckedChanged and so the class target must have; a mismatch throws
     * a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ColorPickerFragment(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                ColorSectionController v = (ColorSectionController) target;
                // The flag is set on the controller before the provider write, so it holds the new
                // value even if nothing is written.
                v.applyAllIcons = checked;
                MultiCallback cb = new MultiCallback(this, 8);
                ColorLoader loader = v.loader;
                // The provider entry for the loader's key; without it, or without its
                // providerInfo, the setting is not sent and the callback never runs.
                CalendarGridAdapter dispatch = (CalendarGridAdapter) ProviderRegistry.getInstance(loader.key).providerHolder;
                if (dispatch != null && dispatch.providerInfo != null) {
                    ContentValues values = new ContentValues();
                    values.put("boolean_value", checked);
                    Uri uri = dispatch.buildProviderUri("icon_color_apply_all_icons");
                    ContentResolver r = loader.resolver;
                    int rows = r.update(uri, values, null, null);
                    // Exactly one updated row counts as success: only then is the loader cache
                    // cleared, so later reads fetch fresh values, and the callback notified.
                    if (rows == 1) {
                        loader.cache.clear();
                        cb.onSuccess();
                    }
                }
                return;
            }
            case 1: {
                ControlCenterPanel p = (ControlCenterPanel) target;
                // On Xiaomi devices, turning the feature on first needs the overlay app op,
                // checked when the MIUI version is above 8 or the API level is 25 or later.
                if (checked
                        && TextUtils.equals("Xiaomi", Build.BRAND)
                        && (DeviceUtils.getMiuiVersion() > 8
                        || DeviceUtils.IS_API_25_OR_LATER)) {
                    Context ctx = p.context;
                    AppOpsManager mgr = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
                    boolean allowed;
                    try {
                        Class<AppOpsManager> cls = AppOpsManager.class;
                        // checkOp is looked up by reflection; any failure, such as the method not
                        // being found, counts as not allowed.
                        Method m = cls.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                        // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
                        int op = 24;
                        int uid = Binder.getCallingUid();
                        String pkg = ctx.getPackageName();
                        Object result = m.invoke(mgr, op, uid, pkg);
                        // The result is an int mode boxed as Integer; only MODE_ALLOWED lets the
                        // switch stay on.
                        allowed = (Integer) result == AppOpsManager.MODE_ALLOWED;
                    } catch (Exception e) {
                        allowed = false;
                    }
                    // Without permission, a notice explains how to grant it, the switch is set
                    // back to off and nothing is saved or enabled.
                    if (!allowed) {
                        MaterialAlertDialogBuilder builder =
                                new MaterialAlertDialogBuilder(
                                        p.context,
                                        R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                        builder.setTitle(R.string.notice)
                                .setMessage(R.string.set_popup_window_perm_on_xiaomi_text)
                                .setNegativeButton(R.string.cancel, new DismissDialogListener(2))
                                .setPositiveButton(R.string.got_it, new PermissionDialogListener(this, 0));
                        builder.show();
                        p.quaveTroBox.setChecked(false);
                        return;
                    }
                }

                // Meizu runs the same reflective check with its own message, and its dialog cannot
                // be dismissed by tapping outside.
                if (checked && TextUtils.equals("Meizu", Build.BRAND)) {
                    Context ctx = p.getContext();
                    Class cls = ControlCenterPanel.musicServiceClass;
                    AppOpsManager mgr = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
                    boolean allowed;
                    try {
                        Class<AppOpsManager> c = AppOpsManager.class;
                        Method m = c.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                        int op = 24;
                        int uid = Binder.getCallingUid();
                        String pkg = ctx.getPackageName();
                        Object result = m.invoke(mgr, op, uid, pkg);
                        // 0 is the value of AppOpsManager.MODE_ALLOWED.
                        allowed = (Integer) result == 0;
                    } catch (Exception e) {
                        allowed = false;
                    }
                    if (!allowed) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(p.context, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                        builder.setTitle(R.string.notice)
                                .setMessage(R.string.set_popup_window_perm_on_meizu_text)
                                .setNegativeButton(R.string.cancel, new DismissDialogListener(3))
                                .setCancelable(false)
                                .setPositiveButton(R.string.got_it, new PermissionDialogListener(this, 1));
                        builder.show();
                        p.quaveTroBox.setChecked(false);
                        return;
                    }
                }

                // This general check for API level 25 and later still runs after a brand check
                // passes, so a device may be checked twice.
                if (checked && DeviceUtils.IS_API_25_OR_LATER
                        && !DeviceUtils.canDrawOverlays(p.context)) {
                    MaterialAlertDialogBuilder builder;
                    builder = new MaterialAlertDialogBuilder(p.context,
                            R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    builder.setTitle(R.string.notice)
                            .setMessage(R.string.request_draw_over_app)
                            .setNegativeButton(R.string.cancel, new DismissDialogListener(4))
                            .setPositiveButton(R.string.got_it, new PermissionDialogListener(this, 2))
                            .setCancelable(false);
                    builder.show();
                    p.quaveTroBox.setChecked(false);
                    return;
                }

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.context);
                // commit writes synchronously, so the preference is stored before the schedule and
                // brightness steps run.
                prefs.edit().putBoolean("pref_eye_protection", checked).commit();

                // With a schedule enabled, switching while the current time falls in the
                // schedule's range stores today's day under the regular-tag key and shows a toast.
                if (AnalyticsHelper.isScheduleEnabled(p.getContext())) {
                    String start = AnalyticsHelper.getScheduleStartTime(p.getContext());
                    String end = AnalyticsHelper.getScheduleEndTime(p.getContext());
                    Calendar now = Calendar.getInstance();
                    // HOUR_OF_DAY runs 0 to 23.
                    int hour = now.get(Calendar.HOUR_OF_DAY);
                    int minute = now.get(Calendar.MINUTE);
                    // Times are read as hour and minute around a colon; for "22:30", split gives
                    // ["22", "30"], so startHour is 22 and startMinute 30. A value without a colon
                    // or with non-digits throws here.
                    String[] parts = start.split(":");
                    int startHour = Integer.valueOf(parts[0]);
                    int startMinute = Integer.valueOf(parts[1]);
                    parts = end.split(":");
                    int endHour = Integer.valueOf(parts[0]);
                    int endMinute = Integer.valueOf(parts[1]);
                    boolean withinSchedule;
                    // The branch depends on isAfter for the start and end times: in the first case
                    // both conditions on the current time must hold, in the second either may,
                    // unless start equals end, which gives no range at all.
                    if (ControlCenterPanel.isAfter(startHour, startMinute, endHour, endMinute)) {
                        boolean before = !ControlCenterPanel.isAfter(hour, minute, startHour, startMinute);
                        boolean after = ControlCenterPanel.isAfter(hour, minute, endHour, endMinute);
                        withinSchedule = before && after;
                    } else {
                        boolean sameTime = startHour == endHour && startMinute == endMinute;
                        boolean beyondStart = !ControlCenterPanel.isAfter(hour, minute, startHour, startMinute);
                        boolean withinEnd = ControlCenterPanel.isAfter(hour, minute, endHour, endMinute);
                        withinSchedule = !sameTime && (beyondStart || withinEnd);
                    }
                    if (withinSchedule) {
                        // The day of the month (1 to 31); storing it marks the regular schedule
                        // with today's day.
                        int tag = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                        Context ctx = p.getContext();
                        PrefsCache.getInstance(ctx)
                                .setIntAsync(tag, PrefsCache.getPreferencesName(ctx), "pref_eye_protection_mode_regular_tag");
                        p.showToast(R.string.protect_eye_mode_close_in_effect, false);
                    }
                }
                // Enabling picks the Xiaomi brightness helper or the generic one by
                // useXiaomiBrightness and resets the desktop colour layer preference to 0;
                // disabling only turns the same helper off.
                if (checked) {
                    if (p.useXiaomiBrightness) {
                        p.xiaomiBrightnessHelper.enable();
                    } else {
                        p.brightnessHelper.enable();
                    }
                    Context ctx = p.getContext();
                    PrefsCache.getInstance(ctx)
                            .setIntAsync(0, PrefsCache.getPreferencesName(ctx), "pref_desktop_color_layer");
                } else {
                    if (p.useXiaomiBrightness) {
                        p.xiaomiBrightnessHelper.disable();
                    } else {
                        p.brightnessHelper.disable();
                    }
                }
                return;
            }
            case 2: {
                ClockSettingActivity a = (ClockSettingActivity) target;
                // The flag is kept on the activity even when no adapter exists yet.
                a.colorEnabled = checked;
                ClockThemeAdapter adapter = a.themeAdapter;
                if (adapter != null) {
                    adapter.tintEnabled = checked;
                    // notifyDataSetChanged redraws every theme item with the new tint setting.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                IconShapeSettingActivity a = (IconShapeSettingActivity) target;
                // The setting is saved through IconHelper before the activity's own flag and views
                // are refreshed.
                IconHelper.setUseIconShape(a, checked);
                a.shapeEnabled = checked;
                a.refresh();
                return;
            }
        }
        // Every kind other than 0 to 3 reaches here and treats the target as the RGB light screen.
        RGBLightSettingActivity a = (RGBLightSettingActivity) target;
        a.lightEnabled = checked;
        LightEffect effect = a.effectView.getLightEffect();
        // The effect is updated only when its state differs, so a repeated check leaves it
        // untouched.
        if (effect.enabled != checked) {
            effect.enabled = checked;
            effect.update();
        }
        // GONE rather than INVISIBLE, so the light view frees its layout space when off.
        int vis = a.lightEnabled ? View.VISIBLE : View.GONE;
        a.lightView.setVisibility(vis);
    }

    /** The colour section whose switch this listener serves (kind 0's target). */
    public Object getOptionsView() {
        return target;
    }
}
