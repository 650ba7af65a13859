/*
 * Polls a session's MediaPlayer and seeks it back to seekPosition whenever playback runs past
 * duration or before seekPosition, then reschedules itself on handler after 16 ms. Example: with
 * seekPosition 2000 and duration 5000, a player at 5200 or at 1500 is sought to 2000 and started.
 */
package app.player

import android.media.MediaPlayer
import android.os.Handler
import app.tasks.TaskRunnable

class PlaybackSync(val session: PlayerSession) {

    var duration: Long = 0
    var seekPosition: Long = 0
    val handler = Handler()

    // Keeps playback inside [seekPosition, duration], checked about every frame
    fun syncPlayback() {
        // Duration is refreshed from the player while unset or below seekPosition, and becomes 0
        // when no player is attached.
        if (duration == 0L || duration < seekPosition) {
            val mediaPlayer = session.data as MediaPlayer?
            duration = if (mediaPlayer != null) mediaPlayer.duration.toLong() else 0L
        }

        val mediaPlayer = session.data as MediaPlayer?
        val position = mediaPlayer?.currentPosition ?: 0
        if (position > duration) {
            session.seekTo(seekPosition)
            val mp = session.data as MediaPlayer?
            mp?.start()
        } else {
            val mediaPlayer = session.data as MediaPlayer?
            val currentPosition = mediaPlayer?.currentPosition?.toLong() ?: 0L
            if (currentPosition < seekPosition) {
                session.seekTo(seekPosition)
                val mp = session.data as MediaPlayer?
                mp?.start()
            }
        }
        handler.postDelayed(TaskRunnable(this, 21), 16)
    }
}
