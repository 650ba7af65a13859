/*
 * Builds the eye-protection settings screen in code and keeps its state in the default shared
 * preferences, reading them in onCreate and writing them back as the user changes them. A switch
 * turns protection on or off through setProtection, which stores the state, dims or restores the
 * other rows and shows or hides the warm layer. The seek bar recolors that layer as it moves.
 * Which ScreenFilter is used is decided once per onCreate. The whole-screen layer is held in a
 * static field, so a later instance of this screen can recolor or remove the layer an earlier one
 * added.
 */
package com.welrovan.sidebar;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.model.s10.launcher.R;
import com.welrovan.sidebar.view.SwitchView;

import java.util.Calendar;

/**
 * The eye-protection screen: a warm filter over the screen, switched on and off here and from the
 * control center (pref_eye_protection), with its strength and an optional daily schedule (start and
 * end as "H:M"). The filter covers the whole screen when the app may draw over other apps, else only
 * this window (useWindowFilter).
 */
public class QuaveTroActivity extends Activity {
    /** Request code of the overlay-permission screen. */
    public static int requestCode = 1001;

    static final String PREF_ENABLED = "pref_eye_protection";
    static final String PREF_SCHEDULE = "pref_protection_schedule";
    static final String PREF_START = "pref_protection_start_time";
    static final String PREF_END = "pref_protection_end_time";
    static final String PREF_INTENSITY = "pref_protection_intensity";

    /** One row of the screen: a title, its value, and for the schedule row a checked state. */
    public static class SettingItem extends LinearLayout {
        public final TextView titleText;
        public final TextView valueText;
        /**
         * Loaded from PREF_SCHEDULE in onCreate and written back by updateSchedule.
         */
        public boolean checked;

        public SettingItem(Context context, CharSequence title) {
            super(context);
            setOrientation(HORIZONTAL);
            // Converts 16 dp to pixels, for example 32 px at density 2.0.
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            titleText = new TextView(context);
            titleText.setText(title);
            valueText = new TextView(context);
            // Zero width with weight 1 gives the title all the spare width, which pushes valueText
            // to the row's right end.
            addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(valueText);
        }

        public void setItemEnabled(boolean enabled) {
            setEnabled(enabled);
            // A layout's setEnabled does not reach its child text views, so the dimming is what
            // shows the state. A disabled row still takes taps but does not run its click
            // listener, so the start-time picker cannot open while protection is off.
            setAlpha(enabled ? 1f : 0.4f);
        }
    }

    /** The warm translucent layer: over the whole screen, or over this window only. */
    public static class ScreenFilter {
        final Activity activity;
        final boolean wholeScreen;
        View layer;
        /** The whole-screen layer, shared by every screen that shows it. */
        static View sharedLayer;

        public ScreenFilter(Activity activity, boolean wholeScreen) {
            this.activity = activity;
            this.wholeScreen = wholeScreen;
            // Adopts a layer that an earlier screen added, so this instance can recolor or remove
            // it instead of stacking a second window.
            if (wholeScreen) {
                layer = sharedLayer;
            }
        }

        /** Shows the filter at intensity 0 to 100. */
        public void showFilter(int intensity) {
            if (layer == null) {
                // The whole-screen layer is built on the application context so that it does not
                // hold this activity once the screen closes.
                layer = new View(wholeScreen ? activity.getApplicationContext() : activity);
                layer.setClickable(false);
                if (wholeScreen) {
                    // From Android O, windows drawn over other apps must use
                    // TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE.
                    int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE;
                    // The -1 values fill the width and height. Not focusable and not touchable let
                    // keys and touches pass through to the apps below.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(-1, -1, type,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            PixelFormat.TRANSLUCENT);
                    windowManager().addView(layer, lp);
                    sharedLayer = layer;
                } else {
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(-1, -1));
                }
            }
            // Intensity is clamped to 0..100 and scaled by 1.8, so alpha peaks at 180 of 255. For
            // example, 40 gives 72.
            int alpha = Math.round(Math.max(0, Math.min(100, intensity)) * 1.8f);
            // Puts alpha in the top byte over the orange RGB, so alpha 72 gives 0x48FF9900.
            layer.setBackgroundColor((alpha << 24) | 0x00FF9900);
        }

        /** The application's window manager, so a whole-screen layer outlives this screen. */
        private WindowManager windowManager() {
            return (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        public void hideFilter() {
            // Nothing is shown, so there is nothing to remove.
            if (layer == null) {
                return;
            }
            if (wholeScreen) {
                windowManager().removeView(layer);
                // Clearing the shared reference makes the next whole-screen filter add a new
                // window instead of reusing a removed one.
                sharedLayer = null;
            } else {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            layer = null;
        }
    }

    public SwitchView enableSwitch;
    public SettingItem scheduleItem;
    public SettingItem startTimeItem;
    public SettingItem endTimeItem;
    public SeekBar intensityView;
    public ScreenFilter windowFilter;
    public ScreenFilter screenFilter;
    public boolean protectionEnabled;
    public boolean useWindowFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Before Android M the overlay permission comes with installation, so the whole-screen
        // filter is used there.
        useWindowFilter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this);
        windowFilter = new ScreenFilter(this, false);
        screenFilter = new ScreenFilter(this, true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout switchRow = new LinearLayout(this);
        TextView switchTitle = new TextView(this);
        switchTitle.setText(R.string.eye_protection_mode);
        switchRow.addView(switchTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        enableSwitch = new SwitchView(this, null);
        float density = getResources().getDisplayMetrics().density;
        switchRow.addView(enableSwitch, new LinearLayout.LayoutParams(Math.round(48 * density), Math.round(28 * density)));
        root.addView(switchRow);
        scheduleItem = new SettingItem(this, getString(R.string.eye_protection_schedule));
        scheduleItem.checked = prefs.getBoolean(PREF_SCHEDULE, false);
        root.addView(scheduleItem);
        startTimeItem = new SettingItem(this, getString(R.string.eye_protection_start_title));
        // Times are kept as "H:M" text. If nothing is stored, the schedule runs from 22:00 to
        // 7:00.
        startTimeItem.valueText.setText(prefs.getString(PREF_START, "22:00"));
        root.addView(startTimeItem);
        endTimeItem = new SettingItem(this, getString(R.string.eye_protection_end_time));
        endTimeItem.valueText.setText(prefs.getString(PREF_END, "7:00"));
        root.addView(endTimeItem);
        intensityView = new SeekBar(this);
        intensityView.setMax(100);
        intensityView.setProgress(prefs.getInt(PREF_INTENSITY, 40));
        root.addView(intensityView);
        setContentView(root);
        // The start time is picked in a dialog, whose answer app.quavetro.StartTimeSetListener stores.
        startTimeItem.setOnClickListener(v -> {
            // Unreadable text yields -1, which this clamps to 0, so the picker then opens at 0:00.
            // For example, "22:00" gives 1320, which is hour 22, minute 0.
            int start = Math.max(0, minutesOf(startTimeItem.valueText.getText().toString()));
            // The final true gives the picker a 24-hour clock.
            new TimePickerDialog(this, new app.quavetro.StartTimeSetListener(this), start / 60, start % 60, true).show();
        });

        protectionEnabled = prefs.getBoolean(PREF_ENABLED, false);
        enableSwitch.setOn(protectionEnabled);
        // A tap turns the switch over first, then this listener applies its new state.
        enableSwitch.setOnClickListener(v -> setProtection(enableSwitch.isOn));
        intensityView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (protectionEnabled) {
                    // Runs on every step of a drag, so the filter follows the thumb live, while
                    // the value is only stored when the touch ends.
                    filter().showFilter(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the intensity once per drag instead of on every step.
                PreferenceManager.getDefaultSharedPreferences(QuaveTroActivity.this).edit()
                        .putInt(PREF_INTENSITY, seekBar.getProgress()).apply();
            }
        });
        // Writes the loaded values, or their defaults, back so that all schedule keys exist in the
        // preferences.
        updateSchedule();
        // Applies the stored state: it dims the rows when protection is off and shows the layer
        // when it is on.
        setProtection(protectionEnabled);
    }

    private ScreenFilter filter() {
        return useWindowFilter ? windowFilter : screenFilter;
    }

    private void setProtection(boolean enabled) {
        protectionEnabled = enabled;
        // Stores the state on every call, including the one from onCreate.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_ENABLED, enabled).apply();
        scheduleItem.setItemEnabled(enabled);
        startTimeItem.setItemEnabled(enabled);
        endTimeItem.setItemEnabled(enabled);
        intensityView.setEnabled(enabled);
        if (enabled) {
            // The first call creates and attaches the layer, and later calls only recolor it.
            filter().showFilter(intensityView.getProgress());
        } else {
            filter().hideFilter();
        }
    }

    /** Stores the schedule shown (its on state, start and end) for the filter's next check. */
    public void updateSchedule() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(PREF_SCHEDULE, scheduleItem.checked)
                .putString(PREF_START, startTimeItem.valueText.getText().toString())
                .putString(PREF_END, endTimeItem.valueText.getText().toString())
                .apply();
    }

    /** Whether now lies between the start and the end time; a range past midnight wraps. */
    public boolean isWithinSchedule() {
        // Builds an "H:M" string so the current time is parsed the same way as the stored times.
        // For example, 23:05 gives 1385.
        int now = minutesOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":"
                + Calendar.getInstance().get(Calendar.MINUTE));
        int start = minutesOf(startTimeItem.valueText.getText().toString());
        int end = minutesOf(endTimeItem.valueText.getText().toString());
        // An unreadable time gives -1, and equal start and end make an empty range; either way the
        // result is false.
        if (start < 0 || end < 0 || start == end) {
            return false;
        }
        // For 22:00 to 7:00, start 1320 is more than end 420, so the range wraps. 1385 (23:05) and
        // 300 (5:00) are inside it, and 720 (12:00) is not.
        return start < end ? now >= start && now < end : now >= start || now < end;
    }

    private static int minutesOf(String time) {
        String[] parts = time.split(":");
        try {
            // For example, "7:00" gives 7*60+0 = 420. With no colon, parts[1] is out of bounds,
            // and a non-number fails to parse; both are RuntimeExceptions and give -1.
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the window layer is removed here. The whole-screen layer stays in the application's
        // window manager after this screen closes, reachable through the static shared reference.
        windowFilter.hideFilter();
        super.onDestroy();
    }
}
