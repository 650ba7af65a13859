/*
 * Touch listener that keeps a fake drag running on the bottom bar pager, tracks the touch-down
 * point, and on moves posts a delayed message to the activity's scrollHandler when the header list
 * cannot scroll horizontally in either direction. It always returns false, so the touched view
 * still gets every event.
 */
package store.ui

import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import kotlin.math.sqrt

class WallpaperTouchListener(val activity: WallpaperDetailPagerActivity) :
    View.OnTouchListener {

    var downX = 0f
    var downY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Started on any event before the action is examined, so the scroll listener's drag branch
        // finds a drag in progress.
        if (!activity.binding.bottomBarViewPager.isFakeDragging) {
            activity.binding.bottomBarViewPager.beginFakeDrag()
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // After reset, a move with no preceding down measures its deltas from the view's
                // origin.
                downX = 0f
                downY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                if (sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()) >= 0.0) {

                    val headerCannotScroll: Boolean =
                        !activity.binding.headerRecyclerView.canScrollHorizontally(-1) && !activity.binding.headerRecyclerView.canScrollHorizontally(
                            1
                        )


                    // Only moves with some vertical travel reach the handler.
                    if (deltaY != 0f) {
                        if (headerCannotScroll) {
                            val canScrollByDeltaX =
                                activity.binding.headerRecyclerView.canScrollHorizontally(deltaX.toInt())

                            if (!canScrollByDeltaX) {

                                activity.scrollHandler.let { handler ->
                                    val msg: Message = Message.obtain(handler)
                                    msg.what = 1000
                                    msg.obj =
                                        1
                                    // A pending message 1000 is removed first, so rapid moves
                                    // leave only the latest one, delivered 100 ms later.
                                    handler.removeMessages(1000)
                                    handler.sendMessageDelayed(msg, 100)
                                }
                            }
                        }
                    }
                }
            }
        }

        return false
    }
}
