package app.controlcenter.tile;

import android.content.Context;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Work the control center posts for later. Mode 0 (after the first layout): the hint under the
 * eye-protection setting shows until the user has opened the control-center settings once
 * ("pref_is_show_setting_text"). Modes 1 and 2 (after the play button's press animation): the
 * button grows back to full size.
 */
public final class PanelDelayedTask implements Runnable {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelDelayedTask(ControlCenterPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            boolean show = panel.context.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE)
                    .getBoolean("pref_is_show_setting_text", true);
            int visibility = show ? View.VISIBLE : View.GONE;
            panel.eyesSettingText.setVisibility(visibility);
            panel.eyesSettingTextLine.setVisibility(visibility);
            return;
        }
        panel.musicControl.playPauseButton.animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
    }
}
