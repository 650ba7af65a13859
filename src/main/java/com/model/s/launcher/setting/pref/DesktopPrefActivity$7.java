package com.model.s.launcher.setting.pref;

import android.widget.SeekBar;

import com.model.s.launcher.LauncherSetting;

/**
 * The seek bar of the desktop text size dialog (DesktopPrefActivity$6 (the desktop text size row)): the bar is cut into the screen's parts
 * (getTitlePart, the eight parts between the nine marks of its track); when the finger lets go the thumb
 * settles on the nearest mark, and the screen keeps the size it shows (setDesktopTitleSize).
 */
final class DesktopPrefActivity$7 implements SeekBar.OnSeekBarChangeListener {
    final DesktopPrefActivity prefActivity;

    DesktopPrefActivity$7(DesktopPrefActivity prefActivity) {
        this.prefActivity = prefActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        float step = seekBar.getMax() / (float) DesktopPrefActivity.getTitlePart(prefActivity);
        if (step > 0) {
            seekBar.setProgress(Math.round(Math.round(seekBar.getProgress() / step) * step));
        }
        DesktopPrefActivity.setDesktopTitleSize(prefActivity, LauncherSetting.getTitleTextSize(seekBar));
    }
}
