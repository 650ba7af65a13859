package app.controlcenter.tile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The control center's main-thread handler. Message 0 (every second, from PanelRefreshTask): while
 * a track with a known length is followed, the music page shows its position (time and song bar,
 * 0..255).
 */
public final class MusicCallbackHandler extends Handler {
    public final ControlCenterPanel panel;
    public final int mode;

    public MusicCallbackHandler(ControlCenterPanel panel, int mode) {
        super(Looper.getMainLooper());
        this.panel = panel;
        this.mode = mode;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || panel.remoteController == null || panel.musicDuration == null) {
            return;
        }
        long duration = panel.musicDuration;
        if (duration <= 0L) {
            return;
        }
        long position = panel.remoteController.getEstimatedMediaPosition();
        if (position < 0L) {
            return;
        }
        panel.musicPanelCurrent.setText(ControlCenterPanel.formatTime(position));
        panel.musicPanelSeekBarSong.setProgress((int) (Math.min(position, duration) * 255L / duration));
    }
}
