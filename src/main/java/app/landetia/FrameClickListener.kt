/*
 * Routes a thumbnail click according to the type fixed at construction. For the frame type, the
 * target is the frame edit activity. The frameList entry at the captured position goes into the
 * frame view and selectedFrame, copy files are reapplied, the photo is reloaded with an empty
 * path, and the whole adapter is redrawn. For any other type, the target is a folder layout, and
 * the click is forwarded to its Launcher context.
 */
package app.landetia

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.model.s.launcher.Launcher
import com.model.s.launcher.folder.FolderSuperLayout
import com.dalnorio.lib.landetia.FrameEditActivity
import com.dalnorio.lib.landetia.LandeTiaBean

class FrameClickListener(
    val target: KeyEvent.Callback,
    val position: Int,
    val adapter: RecyclerView.Adapter<*>,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            FrameThumbAdapter.VIEW_TYPE_FRAME -> {
                val activity = target as FrameEditActivity
                val frameView = activity.frameView()
                val data = activity.frameList.get(position)
                if (data is LandeTiaBean) {
                    frameView.frameBean = data
                } else {
                    frameView.frameBean = null
                    // Entries that are not LandeTiaBean clear the bean and fall back to frame
                    // index 17.
                    frameView.frameIndex = 17
                }
                activity.selectedFrame = activity.frameList.get(position) as LandeTiaBean
                activity.currentFrame().setCopyFiles(activity.copyFiles)
                activity.frameView()
                    .loadPhoto("")

                (adapter as FrameThumbAdapter).notifyDataSetChanged()
            }
            else -> {
                (target as FolderSuperLayout).let {
                    if (it.context is Launcher) {
                        // With the swiper closed, the last adapter item sends the layout's parent
                        // view instead of the clicked view. For example, with 5 items, position 4
                        // passes the parent view.
                        if (!it.swiperOpen && position == (adapter as FolderSuperLayout.SuperFolderRvAdapter).itemCount - 1) {
                            (it.context as Launcher).onClick(it.parent as View)
                        } else {
                            (it.context as Launcher).onClick(view)
                        }
                    }
                }
            }
        }
    }

}
