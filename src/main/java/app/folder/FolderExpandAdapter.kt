/*
 * Shows one ImageView per background entry, sized and loaded to match the folder's expand style,
 * and gives each a ClickHandler in mode 0 so that a tap applies that entry to the folder. Every
 * element of mExpandData must be a FolderExpandBgBean, and onCreateViewHolder must set the
 * holder's iv before binding.
 */
package app.folder

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cool.launcher.folder.FolderExpandBgBean
import com.lib.request.Request
import com.model.s.launcher.Folder.FolderShapeHolder
import com.model.s.launcher.FolderIcon
import com.model.s.launcher.Launcher

class FolderExpandAdapter(private val launcher: Launcher, private val icon: FolderIcon, private val mExpandData: ArrayList<*>, private val alertDialog: AlertDialog) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mExpandData.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as FolderShapeHolder).run {
            // Preview size depends on the folder's expand style
            if (icon.expandLayout?.expandStyle == 0) {
                // Style 0 gets a 120 dp square, which is 240 by 240 px at density 2.0. Style 3 is
                // 120 by 240 dp, and any other style, including a missing expand layout, is 120 by
                // 60 dp.
                this.iv.layoutParams = ViewGroup.LayoutParams( (120f * Resources.getSystem().displayMetrics.density).toInt(), (120f * Resources.getSystem().displayMetrics.density).toInt())
            } else if (icon.expandLayout?.expandStyle == 3) {
                this.iv.setLayoutParams(ViewGroup.LayoutParams(
                    (120 * Resources.getSystem().displayMetrics.density).toInt(),
                    (240 * Resources.getSystem().displayMetrics.density).toInt()))
            } else {
                this.iv.setLayoutParams(ViewGroup.LayoutParams(
                    (120 * Resources.getSystem().displayMetrics.density).toInt(),
                    (60 * Resources.getSystem().displayMetrics.density).toInt()))
            }
            val expandBgData: FolderExpandBgBean = mExpandData[i] as FolderExpandBgBean
            // Style 0 previews use preview2 and every other style uses preview1, each with the
            // previewUrl taken from the loaded node.
            if (icon.expandLayout?.expandStyle == 0) {
                Request.Companion.setPreview(launcher, this.iv, expandBgData.preview2, expandBgData.previewUrl, 0)
            } else {
                Request.Companion.setPreview(launcher, this.iv, expandBgData.preview1, expandBgData.previewUrl, 0)
            }
            this.iv.setOnClickListener(ClickHandler(launcher, icon, expandBgData, alertDialog, 0 ))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = ImageView(launcher)
        // The holder's iv points at this same ImageView, which onBindViewHolder resizes.
        return FolderShapeHolder(view).also {  it.iv = view  }
    }
}
