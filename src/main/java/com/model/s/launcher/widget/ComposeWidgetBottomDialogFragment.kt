/*
 * Bottom sheet that lists selectable widget styles in a two-column grid. onCreateView shows a
 * progress view, binds an adapter over a local list, and starts a remote request whose source
 * depends on the runtime type of composeWidgetView. Each callback result is posted to the view's
 * thread, where the list is refilled with the bundled entries first and any fetched entries after
 * them, and the progress view is hidden. Tapping an item goes to WidgetClickListener, which
 * receives the fragment, the adapter, the grid and the progress view.
 */
package com.model.s.launcher.widget

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.request.NodeBean
import com.lib.request.Request
import com.model.s.launcher.Utilities
import com.model.s.launcher.databinding.WidgetThemesItemLayoutBinding
import com.model.s.widget.OSBasicWidget
import com.model.s10.launcher.R
import com.taboola.android.global_components.blison.TypeToken
import debuglog.DebugLogger
import debugutil.DebugUtil
import app.widget2.ErrorLogger

class ComposeWidgetBottomDialogFragment: BottomSheetDialogFragment() {

    /**
     * Must be assigned before the sheet creates its view; onCreateView, every bind and the
     * callback read it, and reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var composeWidgetView: OSBasicWidget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = inflater.inflate(R.layout.widget_req_dialog_layout, container, false)
        // The layout must contain both ids, or the non-null assertions throw.
        val rv = title.findViewById<RecyclerView>(R.id.rv)!!
        val progress = title.findViewById<View>(R.id.progress)!!
        // Stays visible until one of the callback's posted blocks hides it.
        progress.visibility = View.VISIBLE
        rv.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        val fragmentList = ArrayList<ClockFreeStyleBean>()
        // A zero delay still defers the notify to a later pass of the message queue, and the size
        // is read from the shared list only when it runs.
        title.postDelayed({
            rv.adapter?.notifyItemRangeChanged(0, fragmentList.size)
        }, 0)
        rv.adapter = object: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Inflated without a parent, so the item gets no usable layout params of its own;
                // the bind step always sets them.
                val binding = WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(context))
                return Holder(binding)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder as Holder
                // Every cell is a 150 dp square; at a density of 2.0 that gives a 300 by 300 pixel
                // cell.
                val density = Resources.getSystem().displayMetrics.density
                val lp = FrameLayout.LayoutParams((density * 150).toInt(), (density * 150).toInt())
                holder.itemBinding.root.layoutParams = lp
                val ites = fragmentList[position]

                DebugLogger.instance.log("ComposeWidget")
                DebugUtil.dump()

                // An entry with an empty name shows the empty 2x2 placeholder instead of a
                // preview.
                if (ites.name.isEmpty()) {
                    holder.itemBinding.iv.setImageResource(R.drawable.widget_empty_2x2)
                } else {

                    // Entries with no URL but a preview name load from assets at
                    // love/<name>/<preview_name>; for example love_heart_1 reads
                    // love/love_heart_1/pathBackground_preview.png.
                    if (ites.preivewUrl.isEmpty() && ites.preview_name.isNotEmpty()) {
                        val getData = runCatching {
                            val assets = context!!.assets
                            val file = assets.open("love/${ites.name}/${ites.preview_name}")
                            val bitmap = file.use { BitmapFactory.decodeStream(it) }
                            val drawable = BitmapDrawable(bitmap)
                            holder.itemBinding.iv.setImageDrawable(drawable)
                        }
                        // When the asset cannot be opened or decoded, preview_name is looked up as
                        // a drawable resource; getIdentifier returns 0 for a missing name, so the
                        // image is then left unchanged.
                        if (getData.isFailure) {
                            // fall back to a bundled drawable with the preview's name
                            val defaultPreviewBitmap = runCatching {
                                val previewId = context!!.resources.getIdentifier(ites.preview_name, "drawable", context!!.packageName)
                                if (previewId > 0) {
                                    holder.itemBinding.iv.setImageResource(previewId)
                                }
                            }
                        }
                    } else {
                        // Entries that have a URL, or that have neither a URL nor a preview name,
                        // go to the request library's preview loader.
                        Request.Companion.setPreview(requireContext(), holder.itemBinding.iv, ites.preview_name, ites.preivewUrl, 0)
                    }
                }
                val type = composeWidgetView.widgetId
                // The check mark shows only on the entry whose name equals the widget's current
                // type.
                holder.itemBinding.selected.visibility = if (ites.name != composeWidgetView.widgetType) View.GONE else View.VISIBLE
                holder.itemBinding.iv.setOnClickListener(WidgetClickListener(ites, this@ComposeWidgetBottomDialogFragment, type, this, rv, progress))
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
        // The same object serves as the request callback and as the InternalWidgets source, so
        // every result path prepends the same bundled list.
        val callback = object : Request.Callback<NodeBean<ClockFreeStyleBean>>, InternalWidgets {
            override fun addInternalWidgets(): ArrayList<ClockFreeStyleBean> {
                // The XDROID flavor picks the 2x2 or 4x2 list by the widget's type, the LOVER
                // flavor gets the love_heart entries, and any other build gets the two xmodel
                // entries.
                return if (Utilities.IS_XDROID_LAUNCHER) {
                    if (ComposeWidgetView.XDROID_WIDGET_2x2_LIST.contains(composeWidgetView.widgetType)) {
                        ComposeWidgetReqUtil.xDroidMDInternal2x2Beans
                    } else {
                        ComposeWidgetReqUtil.xDroidMDInternal4x2Beans
                    }
                } else if (Utilities.IS_LOVER_LAUNCHER) {
                    ComposeWidgetReqUtil.composeInternalBeans
                } else {
                    ComposeWidgetReqUtil.xmodelComposeInternalBeans
                }
            }

            override fun onResult(arrayList: ArrayList<NodeBean<ClockFreeStyleBean>>) {
                // Parsing happens on the callback's thread; only the list change and the notify
                // are posted, so the adapter never sees the list mid-change on the UI thread.
                val collectionData = ComposeWidgetReqUtil.parseNode(arrayList)
                title.post {
                    fragmentList.clear()
                    fragmentList.addAll(addInternalWidgets())
                    fragmentList.addAll(collectionData)
                    rv.adapter?.notifyDataSetChanged()
                    progress.visibility = View.GONE
                }
            }

            // On failure the grid still fills with the bundled entries alone, and the progress
            // view is hidden.
            override fun onFail(throwable: Throwable?) {
                ErrorLogger.logError(throwable)
                title.post {
                    fragmentList.clear()
                    fragmentList.addAll(addInternalWidgets())
                    rv.adapter?.notifyDataSetChanged()
                    progress.visibility = View.GONE
                }
            }

            override fun onRawResponse(jsonString: String) {
                ErrorLogger.logMessage(jsonString)
            }

            // Rebuilds the grid only when the parsed count differs from the size of the list now
            // shown, which includes the bundled entries.
            override fun onUpgrade(arrayList: ArrayList<NodeBean<ClockFreeStyleBean>>) {
                val newList = ComposeWidgetReqUtil.parseNode(arrayList)

                if (newList.size != fragmentList.size) {
                    title.post {
                        fragmentList.clear()
                        fragmentList.addAll(addInternalWidgets())
                        fragmentList.addAll(newList)
                        rv.adapter?.notifyDataSetChanged()
                        progress.visibility = View.GONE
                    }
                }
            }
        }
        // The request source depends on the widget's runtime type; for any other type no request
        // is made, so the grid stays empty and the progress view stays visible.
        if (composeWidgetView is ComposeWidgetView) {
            Request.Companion.requestData<ClockFreeStyleBean>(
                requireContext(),
                "https://files.example/clowwck/",
                "compose_widget_cfgww",
                "cmn-freestyle333",
                callback as Request.Callback<ClockFreeStyleBean>,
                object : TypeToken<ArrayList<NodeBean<ClockFreeStyleBean>>>() {}.a
            )
        } else if (composeWidgetView is NewComposeWidgetView) {
            Request.Companion.requestData<ClockFreeStyleBean>(
                requireContext(),
                "https://files.example/clock/",
                "xmodel_color_widget",
                "cmn-color-widget",
                callback as Request.Callback<ClockFreeStyleBean>,
                object : TypeToken<ArrayList<NodeBean<ClockFreeStyleBean>>>() {}.a
            )
        }
        return title
    }

    /** The list callback's bundled entries, by a name that Java (app.launcher.ui.TaskRunnable kind 2) can use. */
    interface InternalWidgets {
        fun addInternalWidgets(): ArrayList<ClockFreeStyleBean>
    }
}
