package com.model.s.launcher.setting.dock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.view.View;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/**
 * The dock background settings (opened from the settings list): whether the dock has a
 * background, its colour, its transparency in percent and whether the colour follows the
 * wallpaper. Each change is stored at once; the preview shows the colour at that transparency.
 */
public class DockBgSettingActivity extends Activity {
    private View mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dock_bg_setting);
        setTitle(R.string.dock_bg_title);
        mPreview = findViewById(R.id.dock_bg_preview);

        CompoundButton enable = findViewById(R.id.dock_bg_enable);
        enable.setChecked(SettingData.getDockBgEnable(this));
        enable.setOnCheckedChangeListener((b, checked) -> {
            SettingData.setDockBgEnable(this, checked);
            updatePreview();
        });

        CompoundButton auto = findViewById(R.id.dock_bg_auto_color);
        auto.setChecked(SettingData.getDockColorAuto(this));
        auto.setOnCheckedChangeListener((b, checked) -> SettingData.setDockColorAuto(this, checked));

        SeekBar alpha = findViewById(R.id.dock_bg_alpha);
        alpha.setMax(100);
        alpha.setProgress(SettingData.getDockBgAlpha(this));
        alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SettingData.setDockBgAlpha(DockBgSettingActivity.this, progress);
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.dock_bg_color).setOnClickListener(v -> {
            ColorPickerPreference picker = new ColorPickerPreference(this);
            picker.setKey("pref_dock_bg_color");
            picker.setTitle(R.string.dock_bg_color);
            picker.showDialogTitle = true;
            picker.setColor(SettingData.getDockBgColor(this));
            picker.setOnPreferenceChangeListener((preference, newValue) -> {
                SettingData.setDockBgColor(this, (Integer) newValue);
                updatePreview();
                return true;
            });
            picker.showPickerDialog();
        });
        updatePreview();
    }

    /** The colour as the dock draws it: transparency t percent gives alpha (100 - t) / 100 * 255. */
    void updatePreview() {
        if (!SettingData.getDockBgEnable(this)) {
            mPreview.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        int alpha = (int) ((100 - SettingData.getDockBgAlpha(this)) / 100f * 255);
        int color = SettingData.getDockBgColor(this);
        mPreview.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
