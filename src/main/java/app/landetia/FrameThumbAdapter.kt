/*
 * Grid adapter for frame thumbnails in the frame edit activity. Positions below items.size show
 * the fixed items as image resources. Later positions read hostActivity.frameList shifted by
 * items.size, load their preview through Request.setPreview, and show the selection mark on the
 * entry equal to currentFrame. The init block picks layoutMode from the number in frameId,
 * installs a vertical GridLayoutManager, attaches itself, and adds a GridSpaceDecoration that
 * reads layoutMode back. Every thumbnail gets a FrameClickListener of the frame type.
 */
package app.landetia

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.Request
import com.model.s10.launcher.R
import com.dalnorio.lib.landetia.FrameEditActivity
import com.dalnorio.lib.landetia.LandeTiaBean
import widgetbinding.FrameItemBinding

class FrameThumbAdapter(val hostActivity: FrameEditActivity,
                        mRecyclerView: RecyclerView, editActivity: FrameEditActivity, val items: ArrayList<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val editActivity: FrameEditActivity = editActivity
    var layoutMode = LAYOUT_MODE_HORIZONTAL

    override fun getItemCount(): Int {
        // Both lists are counted: 2 fixed items and 5 frames give 7 positions, and positions 2 to
        // 6 read frameList indexes 0 to 4.
        return items.size + hostActivity.frameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as PhotoViewHolder
        var data: Any
        val thumb: ImageView
        val photoView = photoHolder.photoView
        val container = photoView!!.root
        val lp = container.layoutParams
        if (this.layoutMode == LAYOUT_MODE_SMALL) {
            // Small mode makes each cell 42% of the screen width, with half that as height. On a
            // 1080-pixel screen that is 453 by 226.
            val define_width = (42 * 0.01f * Resources.getSystem().displayMetrics.widthPixels).toInt()
            lp.width = define_width
            lp.height = (define_width/2.0f).toInt()
        } else if (this.layoutMode == LAYOUT_MODE_LARGE) {
            // Large mode makes a square cell at 27% of the screen width, which is 291 by 291 on a
            // 1080-pixel screen.
            val define_width = (27 * 0.01f * Resources.getSystem().displayMetrics.widthPixels).toInt()
            lp.width = define_width
            lp.height = (define_width/1.0f).toInt()
        } else {
            // Any other mode gives a 32 dp square, for example 96 pixels at density 3.
            lp.width = (32 * Resources.getSystem().displayMetrics.density).toInt()
            lp.height = (32 * Resources.getSystem().displayMetrics.density).toInt()
        }
        thumb = photoView.thumb
        val selector = photoView.selectedMark
        // The mark is hidden first because holders are reused; only a frame entry equal to
        // currentFrame turns it back on.
        selector.visibility = View.GONE
        if (position < items.size) {
            if (items[position] is Int || items[position] is Long) {
                thumb.setImageResource((items[position] as Int))
            }
        } else {
            data = hostActivity.frameList[position - items.size]
            Request.setPreview(editActivity, thumb, (data as LandeTiaBean).frame_name, data.frame_preview, 16)
            selector.visibility = if (data == hostActivity.currentFrame()) View.VISIBLE else View.GONE
        }
        thumb.setOnClickListener(FrameClickListener(hostActivity, position, this, VIEW_TYPE_FRAME))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FrameItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(hostActivity.baseContext), R.layout.edit_widget_theme_item, parent, false)
        val holder = PhotoViewHolder(binding.root)
        holder.photoView = binding
        return holder
    }

    companion object {
        const val VIEW_TYPE_FRAME = 0
        const val LAYOUT_MODE_HORIZONTAL = 1
        const val LAYOUT_MODE_LARGE = 8
        const val LAYOUT_MODE_SMALL = 2
    }

    init {
        // The text after "Frame" must parse as an integer. Frame17 gives 17, which is above 16, so
        // it gets a two-column small grid; Frame12 gets a three-column large grid.
        if (hostActivity.frameId.replace("Frame", "").toInt() > 16) {
            layoutMode = LAYOUT_MODE_SMALL
            mRecyclerView.layoutManager = GridLayoutManager(editActivity, 2, GridLayoutManager.VERTICAL, false)
        } else {
            layoutMode = LAYOUT_MODE_LARGE
            mRecyclerView.layoutManager = GridLayoutManager(editActivity, 3, GridLayoutManager.VERTICAL, false)
        }
        mRecyclerView.adapter = this
        mRecyclerView.addItemDecoration(GridSpaceDecoration(this))
    }

}
