/*
 * Each surface change attaches the holder to the session's MediaPlayer and records it in
 * session.surface; the non-null cast throws if no player is set yet.
 */
package app.player

import android.media.MediaPlayer
import android.view.SurfaceHolder

class SurfaceCallback(val session: PlayerSession) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        with(session.data as MediaPlayer) {
            setDisplay(holder)
        }
        session.surface = holder
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
