/*
 * Rebuilds the activity's frameList from Request results: onResult and onUpgrade both go through
 * applyFrames. Each kept node's preview and name are copied into its LandeTiaBean. The node whose
 * name matches the current frame is reselected and gets the activity's photo. The node list is
 * then stored, and a runnable carrying the adapter is posted to the UI thread. Raw responses go to
 * BindingErrorMessages.consume, and failures are ignored.
 */
package app.landetia

import ads.parsing.BindingErrorMessages
import app.iconedit.ActionRunnable
import com.lib.request.NodeBean
import com.lib.request.Request
import com.dalnorio.lib.landetia.FrameEditActivity
import com.dalnorio.lib.landetia.LandeTiaBean

class FrameRequestCallback(
    val activity: FrameEditActivity, val adapter: FrameThumbAdapter
) : Request.Callback<Any?> {
    override fun onRawResponse(s: String) {
        BindingErrorMessages.consume(s)
    }

    fun applyFrames(k: ArrayList<*>) {
        val nodes = k as ArrayList<NodeBean<*>>
        // An incoming list with the same size as the stored one is skipped, so frameList keeps its
        // old contents even if the nodes differ.
        if (activity.nodeList != null && activity.nodeList!!.size == nodes.size) {
            return
        }
        activity.frameList.clear()
        var node: NodeBean<*>
        for (i in nodes.indices) {
            node = nodes[i]
            // Frame12 keeps only photo_wall_2x2 entries and Frame17 only photo_wall_4x2 entries.
            // Any other frameId keeps nothing, leaving frameList empty.
            if ((activity.frameId == "Frame12" && (node.resources as LandeTiaBean).frame_type == "photo_wall_2x2") || (activity.frameId == "Frame17" && (node.resources as LandeTiaBean).frame_type == "photo_wall_4x2")) {
                (node.resources as LandeTiaBean).frame_preview = node.preview
                (node.resources as LandeTiaBean).frame_name = node.name
                activity.frameList.add(node.resources)
                if (node.name == activity.currentFrame().frame_name) {
                    activity.selectedFrame = node.resources as LandeTiaBean
                    activity.frameView().frameBean = activity.currentFrame()
                    activity.selectedFrame = node.resources as LandeTiaBean
                    activity.currentFrame().setCopyFiles(activity.copyFiles)
                    activity.frameView().loadPhoto(activity.photoPath)
                }
            }
        }
        activity.nodeList = nodes
        activity.runOnUiThread(
            ActionRunnable(
                6,
                activity,
                adapter
            )
        )
    }

    override fun onResult(list: ArrayList<Any?>) {
        applyFrames(list)
    }

    override fun onUpgrade(list: ArrayList<Any?>) {
        applyFrames(list)
    }

    override fun onFail(t: Throwable?) {}
}
