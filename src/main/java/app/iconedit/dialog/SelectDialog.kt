/*
 * Lists every activity that answers the main intent with the launcher category, as a four-column
 * grid. Each activity becomes an AppInfo2 holding its label, its icon redrawn as a bitmap, its
 * package, the current user and a launch intent pinned to that component. The list is built once,
 * in onCreateView. Tapping a cell passes that AppInfo2 to target, then dismisses the dialog.
 */
package app.iconedit.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.BitmapDrawable
import collator.AppInfo2
import com.model.s10.launcher.R
import databinding.LibIconPreviewLayoutBinding
import databinding.LibItemIconPreviewBinding

/**
 * The icon studio's app picker (tag "icon_preview"): a grid of the installed apps that have a
 * launcher entry. A tap hands the app, as the collator.AppInfo2 that the editor's callback reads,
 * to [target], whose icon the editor then previews, and closes the dialog. [selector] is the other
 * callback its caller hands over.
 */
class SelectDialog : DialogFragment() {
    var selector: Any? = null
    var target: ((Any?) -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LibIconPreviewLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.lib_icon_preview_layout, container, false)
        val pm = requireContext().packageManager
        // With flags 0 the query gives one entry per launcher activity, so an app with two
        // launcher activities shows up twice, each with its own component.
        val apps = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .map {
                val cn = android.content.ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                AppInfo2().apply {
                    label = it.loadLabel(pm)
                    // toBitmap draws whatever drawable loadIcon returns at its intrinsic size, and
                    // wrapping it with this fragment's resources gives the BitmapDrawable the
                    // screen's density.
                    icon = BitmapDrawable(resources, it.loadIcon(pm).toBitmap())
                    packageName = cn.packageName
                    // The query only covers the activities of the user this process runs as, so
                    // every entry gets that user.
                    user = Process.myUserHandle()
                    intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn)
                    componentName = cn
                }
            }
        binding.recyclerView2.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView2.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = apps.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item: LibItemIconPreviewBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.lib_item_icon_preview, parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val app = apps[position]
                holder.itemView.findViewById<android.widget.ImageView>(R.id.lib_item_icon_preview_image_view1)!!
                    .setImageDrawable(app.icon)
                holder.itemView.findViewById<android.widget.TextView>(R.id.lib_item_icon_preview_text_view2)!!.text = app.label
                // The listener is set again on each bind, so a recycled cell always reports the
                // app now at its position; when target is null a tap only closes the dialog.
                holder.itemView.setOnClickListener {
                    target?.invoke(app)
                    dismiss()
                }
            }
        }
        return binding.root
    }
}
