/*
 * Reacts to a layout pass in VideoClipActivity. Kind 0 stores the preview's measured size and lays
 * out the preview. Any other kind sizes the clip container's track, thumbnails and selection frame
 * from the media duration, then notifies the activity. Each branch removes its listener after its
 * first run, so later layouts do nothing.
 */
package app.videoclip.callbacks

import android.view.View
import android.view.ViewTreeObserver
import com.videoclip.VideoClipActivity

class ClipLayoutListener(val activity: VideoClipActivity, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        when(kind) {

            0 -> {

                activity.previewWidth = activity.binding().previewView.measuredWidth
                activity.previewHeight = activity.binding().previewView.measuredHeight
                activity.binding().previewView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                activity.layoutPreview(activity.fitScreen)
            }
            else -> {

                val container = activity.clipContainer()
                val duration = activity.mediaDuration
                val thumbCount = activity.clipContainer().thumbnails.size

                container.mediaDuration = duration.toInt()
                container.frameView().visibility = View.VISIBLE
                // initFrame runs only while frameStartX is still 0.
                if (container.frameStartX == 0f) {
                    container.initFrame()
                }
                container.trackWidth = container.width - container.leftHandle().width - container.rightHandle().width
                // The track is split into thumbsPerTrack slots, so a 900 px track with 10 slots
                // gives 90 px thumbnails.
                container.thumbWidth = (container.trackWidth * 1.0f / container.thumbsPerTrack).toInt()
                container.thumbsWidth = thumbCount * container.thumbWidth
                // width in pixels of the shortest selectable clip (3 s)
                container.minFrameWidth = 3000 * 1.0f / Math.min(30000L, duration) * container.trackWidth
                container.maxClipDuration = if (duration > 30000L) 30000L else duration
                container.adapter.notifyDataSetChanged()
                val view = container.frameView()
                container.moveFrame(container.frameView().translationX, view)
                // A range is set here only for videos longer than 30 s. It runs from the frame's
                // left edge to the end of the thumbnails and is capped at the container width.
                if (duration > 30000L) {
                    container.rangeStart = (container.frameStartX + container.frameOffset).toInt()
                    container.rangeEnd = container.thumbsLeft() + container.thumbsWidth
                    if (container.rangeEnd > container.width) {
                        container.rangeEnd = container.width
                    }
                }
                container.refreshRange()
                container.invalidate()

                activity.onClipContainerLaidOut()
                activity.clipContainer().viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
