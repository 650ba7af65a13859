/*
 * Turns the user's moves on the control center's music bars into a music-stream volume change or a
 * player seek, depending on mode.
 */
package app.controlcenter.tile;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * The music page's bars (0..255). Mode 0, volume: a drag sets the music stream's volume and the
 * media bars follow. Mode 1, song: on release the player seeks to that share of the track.
 */
public final class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ControlCenterPanel panel;
    public final int mode;

    public MusicSeekBarListener(ControlCenterPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, not by the user, doesn't touch the volume.
        if (mode != 0 || !fromUser) {
            return;
        }
        AudioManager am = (AudioManager) panel.context.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // progress × max is worked out in int, then divided as float. Progress 128 with max 15
        // gives 7.53, rounded to 8.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(progress * max / 255f), 0);
        // Integer division: 128 gives 50, so both volume bars and the icon show 50.
        int percent = progress * 100 / 255;
        panel.volumeControlBar.setLevel(percent);
        panel.mediaVolume.setLevel(percent);
        panel.updateVolumeIcon(panel.mediaIcon, percent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only on release and only with a player and a known positive length.
        if (mode != 1 || panel.remoteController == null || panel.musicDuration == null || panel.musicDuration <= 0L) {
            return;
        }
        // The offset is worked out in long arithmetic: progress 255 seeks to the full duration and
        // 0 to the start.
        panel.remoteController.seekTo(seekBar.getProgress() * panel.musicDuration / 255L);
    }
}
