/*
 * Sends slider level changes to the control panel's volume icons or brightness bar, with mode
 * choosing the target. It also switches the panel to its volume detail page.
 */
package app.controlcenter.tile;

import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelLevelHandler implements slider.OnLevelChangeListener, slider.OnPageSwitchListener {
    public final int mode;
    public final ControlCenterPanel panel;

    public PanelLevelHandler(ControlCenterPanel panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public void applyLevel(int percent) {
        // Modes 0 and 1 only redraw the ringtone or alarm icon for the new percent; any other mode
        // sets brightnessControlBar's level and then updates the brightness icon.
        switch (mode) {
            case 0: {
                ControlCenterPanel panel = this.panel;
                panel.updateVolumeIcon(panel.ringtoneIcon, percent);
                return;
            }
            case 1: {
                ControlCenterPanel panel = this.panel;
                panel.updateVolumeIcon(panel.alarmIcon, percent);
                return;
            }
            default:
                ControlCenterPanel panel = this.panel;
                panel.brightnessControlBar.setLevel(percent);
                panel.updateBrightnessIcon(percent);
                return;
        }
    }

    @Override
    public void showDetailPage() {
        ControlCenterPanel panel = this.panel;
        // The detail page keeps only the volume layout shown, and the overview and brightness
        // layouts take no space.
        panel.totalLayout.setVisibility(View.GONE);
        panel.volumeLayout.setVisibility(View.VISIBLE);
        panel.brightnessLayout.setVisibility(View.GONE);
    }
}
