package com.model.s.launcher;

import android.widget.SeekBar;

/**
 * The seek bar of a settings size dialog (kind 0: desktop text size or dock icon size, 1: folder
 * text size). Its track shows nine marks (seekbar_nine_background), eight parts of the bar: when
 * the finger lets go, the thumb settles on the nearest mark. The dialog's confirm button then
 * stores the value.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    /** The parts between the bar's nine marks. */
    static final int PARTS = 8;

    public final LauncherSetting setting;
    public final int kind;

    public SeekBarChangeListener(LauncherSetting setting, int kind) {
        this.setting = setting;
        this.kind = kind;
    }

    /** The progress of the mark nearest to progress, on a bar of that max. */
    static int nearestMark(int progress, int max) {
        float step = max / (float) PARTS;
        return step <= 0 ? progress : Math.round(Math.round(progress / step) * step);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.setProgress(nearestMark(seekBar.getProgress(), seekBar.getMax()));
    }
}
