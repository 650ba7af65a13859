/*
 * Sends slider levels from the control panel to its bars, icons and seek bar, with mode choosing
 * the target. It also switches the panel to its brightness detail page.
 */
package app.controlcenter.tile;

import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelBrightnessHandler implements slider.OnLevelChangeListener, slider.OnPageSwitchListener {
    public final int mode;
    public final ControlCenterPanel panel;

    public PanelBrightnessHandler(ControlCenterPanel panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public void applyLevel(int percent) {
        // Mode 0 drives the volume bar, seek bar and media icon, mode 2 the media volume bar and
        // seek bar, and any other mode only the total brightness bar.
        switch (mode) {
            case 0: {
                ControlCenterPanel panel = this.panel;
                panel.volumeControlBar.setLevel(percent);
                // Seek bar works on a 0..255 scale
                panel.musicPanelSeekBarVolume.setProgress((255 * percent) / 100);
                panel.updateVolumeIcon(panel.mediaIcon, percent);
                return;
            }
            case 2: {
                ControlCenterPanel panel = this.panel;
                panel.mediaVolume.setLevel(percent);
                // For percent 40 the progress is 255*40/100 = 102; integer division truncates, so
                // 33 gives 84.
                panel.musicPanelSeekBarVolume.setProgress((255 * percent) / 100);
                return;
            }
            default:
                this.panel.brightnessTotalBar.setLevel(percent);
                return;
        }
    }

    @Override
    public void showDetailPage() {
        ControlCenterPanel panel = this.panel;
        // Detail page shows only the brightness layout.
        panel.totalLayout.setVisibility(View.GONE);
        panel.volumeLayout.setVisibility(View.GONE);
        panel.brightnessLayout.setVisibility(View.VISIBLE);
    }
}
