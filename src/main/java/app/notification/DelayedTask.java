package app.notification;

import android.media.session.MediaController;
import android.widget.SeekBar;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

/**
 * The media header's position bar: when the user lets go of it, the playing track jumps to the
 * chosen position (ms). Without an active media session nothing happens.
 */
public final class DelayedTask implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaController controller = ShowBadgeListenerService.getMediaController();
        if (controller != null) {
            controller.getTransportControls().seekTo(seekBar.getProgress());
        }
    }
}
