package com.dalnorio.lib.landetia

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.landetia.FramePreviewView
import app.landetia.FrameRequestCallback
import app.landetia.FrameThumbAdapter
import bindings.FrameWidgetEditMainLayoutBinding
import com.google.gson.reflect.TypeToken
import com.lib.request.NodeBean
import com.lib.request.Request
import com.model.s.launcher.PathUtils
import com.model.s10.launcher.R

/**
 * The photo-frame widget's editor (id 8030), started by CollectionUtils.startFrameEdit with the
 * extras "widget_id" and "frame_name": the widget's preview on top, the frames that fit its size
 * below (frameId "Frame17", the 4x2 photo wall; the list comes from the frame server and
 * FrameRequestCallback keeps the fitting ones). A tap on a frame shows it in the preview
 * (FrameClickListener); FrameSaveTask stores the choice for the widget (preferences
 * "widget_box_pref", keys "frame_widget_<id>_*") and closes the screen.
 */
class FrameEditActivity : AppCompatActivity() {
    lateinit var binding: FrameWidgetEditMainLayoutBinding
    lateinit var previewView: FramePreviewView

    @JvmField
    var appWidgetId = -1

    /** The frame family of the widget's size: "Frame12" (2x2 photo wall) or "Frame17" (4x2). */
    @JvmField
    var frameId = "Frame17"

    /** The frames that fit, as the frame list delivered them (LandeTiaBean). */
    @JvmField
    val frameList = ArrayList<Any?>()

    /** The whole node list last delivered (null until one arrives). */
    @JvmField
    var nodeList: ArrayList<NodeBean<*>>? = null

    /** The frame shown in the preview. */
    @JvmField
    var selectedFrame = LandeTiaBean()

    /** The photo file (in the app's files) shown in the frame. */
    @JvmField
    var photoPath = ""

    /** The photos picked for the frame's slots; a newly chosen frame takes them over. */
    @JvmField
    val copyFiles = ArrayList<Uri>()

    /** Temporary files made while editing; FrameSaveTask deletes them. */
    @JvmField
    val tempUris = ArrayList<Uri>()

    /** The analytics event logged when the choice is saved (empty: none). */
    @JvmField
    var eventName = ""

    @JvmField
    var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    lateinit var adapter: FrameThumbAdapter

    val frameBean: LandeTiaBean
        get() = selectedFrame

    val framePreview: FramePreviewView
        get() = previewView

    fun frameView(): FramePreviewView = previewView

    fun currentFrame(): LandeTiaBean = selectedFrame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent.getIntExtra("widget_id", -1)
        val prefs = getSharedPreferences("widget_box_pref", MODE_PRIVATE)
        selectedFrame.frame_name = intent.getStringExtra("frame_name")
            ?: prefs.getString(PathUtils.makeKey(appWidgetId.toLong(), "frame_widget_", "_frame_name"), "") ?: ""
        photoPath = prefs.getString(PathUtils.makeKey(appWidgetId.toLong(), "frame_widget_", "_photo_path"), "") ?: ""
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                copyFiles.clear()
                copyFiles.add(uri)
                selectedFrame.setCopyFiles(copyFiles)
                previewView.photoImage.setImageURI(uri)
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.frame_widget_edit_main_layout)
        previewView = FramePreviewView(this)
        binding.previewContainer.addView(previewView)
        previewView.loadPhoto(photoPath)
        adapter = FrameThumbAdapter(this, binding.recyclerView, this, ArrayList<Any>())
        Request.requestData(this, FRAME_ROOT, FRAME_CACHE_KEY, FRAME_PATH, FrameRequestCallback(this, adapter),
            object : TypeToken<NodeBean<LandeTiaBean>>() {}.type)
    }

    companion object {
        /** The frame server and the list's cache key and path. */
        const val FRAME_ROOT = "https://res.launcher-assets.example/launcher/"
        const val FRAME_CACHE_KEY = "frame_widget_cfg"
        const val FRAME_PATH = "frame_widget"
    }
}
