package app.iconpack;

import android.media.MediaPlayer;

/** The player's seek on API 26 and later, where the position is a long. */
public final class MediaCompat {
    private MediaCompat() {
    }

    /** Seeks to the sync frame at or before positionMs, as seekTo(int) does. */
    public static void seekTo(MediaPlayer player, long positionMs) {
        player.seekTo(positionMs, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
