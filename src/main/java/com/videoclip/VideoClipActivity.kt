package com.videoclip

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.player.PlayerSession
import app.util.AdPayloadCodec
import android.widget.SeekBar
import app.launcher.ui.ProgressRouter
import app.videoclip.callbacks.ClipClickListener
import app.videoclip.callbacks.ClipLayoutListener
import com.model.s10.launcher.R
import java.io.File

/**
 * The video clip screen: shows the video chosen (extra EXTRA_VIDEO_PATH, or the intent's data
 * uri), lets the user drag the 3 to 30 s part to keep on the trimming strip (ClipContainer), pick
 * the playback speed and whether the clip is cropped to the screen, and on success hands the speed
 * back as "video_speed", with the clip's file as "video_path" (ClipResultRunnable).
 */
class VideoClipActivity : Activity(), ClipContainer.RangeListener {

    /** The views that the clip callbacks reach. */
    class Views(val previewView: SurfaceView, val maskView: View, val progressView: View)

    private lateinit var views: Views
    private lateinit var container: ClipContainer
    private var countView: TextView? = null
    private var path: String? = null

    var videoUri: Uri? = null
    var mediaDuration = 0L
    var startTime = 0L
    var endTime = 0L
    var previewWidth = 0
    var previewHeight = 0
    var fitScreen = false
    var checkedState = false
    /** Set by the speed bar, 0..2 (1 is normal). */
    var playbackSpeed = 1f
    val videoSpeed: Float get() = playbackSpeed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_clip_activity)
        views = Views(findViewById<SurfaceView>(R.id.video_clip_preview)!!, findViewById<View>(R.id.video_clip_mask)!!,
            findViewById<View>(R.id.video_clip_progress)!!)
        container = findViewById<ClipContainer>(R.id.video_clip_container)!!
        countView = findViewById<TextView>(R.id.video_clip_count)
        path = intent.getStringExtra(EXTRA_VIDEO_PATH)
        videoUri = if (path == null) intent.data else null
        readVideo()
        endTime = Math.min(mediaDuration, 30000L)
        container.listener = this
        views.previewView.viewTreeObserver.addOnGlobalLayoutListener(ClipLayoutListener(this, 0))
        container.viewTreeObserver.addOnGlobalLayoutListener(ClipLayoutListener(this, 1))
        findViewById<View>(R.id.video_clip_back)!!.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.video_clip_export)!!.setOnClickListener(ClipClickListener(this, 0))
        findViewById<SeekBar>(R.id.video_clip_speed)!!.setOnSeekBarChangeListener(ProgressRouter(this, 4))
        findViewById<CompoundButton>(R.id.video_clip_fit)!!.setOnCheckedChangeListener { _, z ->
            checkedState = z
            applyCheckedState(z)
        }
        hideProgress()
        updateCountTime()
        playerSession = PlayerSession(views.previewView)
    }

    /**
     * The duration and one thumbnail per 3 s of video (10 along the 30 s track), each scaled down to
     * a tenth of the screen's width as it is read, so that only one full-size frame is held at a time.
     */
    private fun readVideo() {
        val retriever = MediaMetadataRetriever()
        try {
            if (videoUri != null) retriever.setDataSource(this, videoUri) else retriever.setDataSource(path)
            mediaDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            val step = 30000L / container.thumbsPerTrack
            val size = Math.max(1, resources.displayMetrics.widthPixels / container.thumbsPerTrack)
            var t = 0L
            while (t < mediaDuration) {
                val frame: Bitmap? = retriever.getFrameAtTime(t * 1000)
                container.thumbnails.add(frame?.let {
                    ThumbnailUtils.extractThumbnail(it, size, Math.max(1, size * it.height / it.width), ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
                })
                t += step
            }
        } catch (e: Exception) {
            mediaDuration = 0L
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }

    fun binding(): Views = views

    fun clipContainer(): ClipContainer = container

    fun inputPath(): String? = path

    /** The file the last export writes, handed back as "video_path" (ClipResultRunnable). */
    var clipPath: String? = null

    fun outputPath(): String {
        val dir = File(getExternalFilesDir(null), "video_clip")
        dir.mkdirs()
        clipPath = File(dir, "clip_" + System.currentTimeMillis() + ".mp4").absolutePath
        return clipPath!!
    }

    /** Sizes the preview to the video's shape inside its measured space, or fills it (fit). */
    fun layoutPreview(fit: Boolean) {
        if (previewWidth <= 0 || previewHeight <= 0) return
        val size = AdPayloadCodec.videoSize(this, videoUri, path)
        val lp = views.previewView.layoutParams
        if (fit || size.x <= 0 || size.y <= 0) {
            lp.width = previewWidth
            lp.height = previewHeight
        } else if (size.x * 1f / size.y > previewWidth * 1f / previewHeight) {
            lp.width = previewWidth
            lp.height = (previewWidth * 1f * size.y / size.x).toInt()
        } else {
            lp.height = previewHeight
            lp.width = (previewHeight * 1f * size.x / size.y).toInt()
        }
        views.previewView.layoutParams = lp
    }

    fun applyCheckedState(z: Boolean) {
        fitScreen = z
        layoutPreview(z)
    }

    fun onClipContainerLaidOut() {
        container.onFrameDragged(true)
    }

    override fun onRangeChanged(startMs: Long, endMs: Long, finished: Boolean) {
        startTime = startMs
        endTime = endMs
        updateCountTime()
    }

    /** Shows the chosen clip's length in seconds. */
    fun updateCountTime() {
        countView?.text = getString(R.string.video_clip_count, (endTime - startTime) / 1000f)
    }

    fun hideProgress() {
        views.maskView.visibility = View.GONE
        views.progressView.visibility = View.GONE
    }

    /**
     * The preview's player session (kind 0): its data is the MediaPlayer that plays the preview,
     * done once that player is prepared; the speed bar (ProgressRouter kind 4) sets its speed.
     */
    var playerSession: PlayerSession? = null

    companion object {
        const val EXTRA_VIDEO_PATH = "extra_video_path"
    }
}
