/*
 * Drags a ClipContainer's selection frame: each move shifts the touched view by its distance from
 * the down position and reports the drag as ongoing, and up or cancel reports it finished.
 * Returning false lets the view handle the event too.
 */
package app.videoclip.callbacks

import android.view.MotionEvent
import android.view.View
import com.videoclip.ClipContainer

class ClipTouchListener(val container: ClipContainer) : View.OnTouchListener {

    var startX: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                startX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                val transDis = event.x - startX
                if (transDis != 0f) {

                    container.moveFrame(v.translationX + transDis, v)
                    container.onFrameDragged(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                container.onFrameDragged(true)
            }
        }
        return false
    }
}
