package com.model.s.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.setting.data.SettingData;

/**
 * The clock widget's style screen: the clock theme (themeKey) and whether its colour follows the
 * wallpaper (adaptToWallpaper). Started in launch mode 101 while a clock widget is being added
 * (appWidgetId is then the id the new widget gets, isDropWidget whether it was dropped on a cell);
 * on confirm the choice is stored and the launcher's clock is told to update.
 */
public class ClockSettingActivity extends AppCompatActivity {
    public static final int LAUNCH_MODE_ADD_WIDGET = 101;

    public int launchMode;
    public int appWidgetId = -1;
    public boolean isDropWidget;
    public String themeKey;
    public boolean themeChanged;
    public boolean adaptToWallpaper;
    public boolean colorEnabled;

    /** Opens the screen; when adding a widget, for the id the new widget will get. */
    public static void start(Context context, int launchMode, boolean isDropWidget, boolean addWidget) {
        Intent intent = new Intent(context, ClockSettingActivity.class);
        intent.putExtra("launch_mode", launchMode);
        intent.putExtra("extra_is_drop_widget", isDropWidget);
        if (addWidget) {
            intent.putExtra("appWidgetId", (int) LauncherAppState.getLauncherProvider().nextNewItemId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        launchMode = intent.getIntExtra("launch_mode", 0);
        isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
        appWidgetId = intent.getIntExtra("appWidgetId", -1);
        themeKey = SettingData.getWidgetClockThemeKey(this);
        adaptToWallpaper = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("clock_color_adapter_wallpaper", false);
        binding.wallpaperColorSwitch = new androidx.appcompat.widget.SwitchCompat(this);
        binding.wallpaperColorSwitch.setChecked(adaptToWallpaper);
        binding.wallpaperColorSwitch.setOnCheckedChangeListener((button, checked) -> adaptToWallpaper = checked);
        setContentView(binding.wallpaperColorSwitch);
    }

    /** The screen's views that store.ui.ActionClickListener kind 10 reaches. */
    public static class Binding {
        public android.widget.CompoundButton wallpaperColorSwitch;
    }

    public final Binding binding = new Binding();

    /** The list of clock themes, or null while the screen has made none; the colour switch tints it. */
    public app.task2.ClockThemeAdapter themeAdapter;
}
