/*
 * Handles clicks in VideoClipActivity: kind 0 checks the chosen range and starts clipping, and any
 * other kind goes back. For a valid range it shows the mask and progress views and works out the
 * output size, cropped to the screen's aspect ratio when fitScreen is set. It then reads the
 * source frame rate from metadata and runs a FrameExtractTask for the range on the task's
 * executor, wrapped in a BackgroundTask, with a UiCallbackHandler as listener.
 */
package app.videoclip.callbacks

import android.content.Context
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.WindowManager
import app.ads.MultiCallback
import app.background.BackgroundTask
import app.media.FrameExtractTask
import app.ui.UiCallbackHandler
import app.util.AdPayloadCodec
import com.model.s10.launcher.R
import com.videoclip.VideoClipActivity
import java.util.concurrent.Executors

class ClipClickListener(val activity: VideoClipActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when(kind) {

            0 -> {

                val start = activity.startTime
                val end = activity.endTime
                val duration = activity.mediaDuration
                // Rejects the range unless the duration is known, the range lies inside it and the
                // clip lasts 3 to 30 s; for example, start 1000 with end 35000 fails at 34 s, and
                // end 3500 fails at 2.5 s.
                if (duration <= 0L || end > duration || start < 0 || end > (start + 30000L) || end < start + 3000L) {

                    val toast = activity.getString(R.string.toast_time_not_correct)
                    AdPayloadCodec.showToast(activity, toast)
                } else {

                    activity.binding().maskView.visibility = View.VISIBLE
                    activity.binding().progressView.visibility = View.VISIBLE

                    val callback = MultiCallback(14, 0.toByte())

                    var width: Int
                    var height: Int
                    if (activity.fitScreen) {

                        // crop the video size to the screen's aspect ratio
                        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val defaultDisplay = wm.defaultDisplay
                        val screenSize = Point()
                        defaultDisplay.getRealSize(screenSize)
                        val videoPath = activity.inputPath()
                        val videoSize = AdPayloadCodec.videoSize(activity, activity.videoUri, videoPath)
                        val sr = screenSize.x.toFloat() / screenSize.y

                        width = videoSize.x
                        height = videoSize.y
                        val vr = width.toFloat() / height

                        // One side is kept and the other is shrunk: a 1920x1080 video on a
                        // 1080x2340 screen has sr 0.46 < vr 1.78, so width becomes 0.4615 * 1080 =
                        // 498 and height stays 1080.
                        if (sr > vr) {
                            height = (width / sr).toInt()
                        } else if (sr < vr) {
                            width = (sr * height).toInt()
                        }

                        // Odd sides are rounded down to even, for example 499 to 498; equal ratios
                        // leave the size unchanged.
                        if (width % 2 != 0) width -= 1
                        if (height % 2 != 0) height -= 1
                    } else {

                        val videoPath = activity.inputPath()
                        val videoSize = AdPayloadCodec.videoSize(activity, activity.videoUri, videoPath)

                        width = videoSize.x
                        height = videoSize.y
                    }

                    val path = activity.inputPath()

                    val uri = activity.videoUri
                    var frameRate = 0
                    try {

                        val retriever = MediaMetadataRetriever()
                        try {
                        if (uri != null) {
                            retriever.setDataSource(activity, uri)
                        } else {
                            retriever.setDataSource(path)
                        }
                        // frames per second from the duration in ms and the frame count
                        frameRate = (1000f / (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() / retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)!!.toLong())).toInt()
                        } finally {
                        try {
                            retriever.release()
                        } catch (exception: Exception) {
                        }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    val clipTask = FrameExtractTask(activity.inputPath(), activity.outputPath())
                    // Clamped to 24..60, so the 0 left by a missing key or failed read becomes 24,
                    // and Int.MAX_VALUE becomes 60.
                    clipTask.frameRate = Math.min(60, Math.max(frameRate, 24))
                    clipTask.contentResolver = activity.contentResolver
                    clipTask.context = activity
                    clipTask.sourceUri = uri
                    clipTask.callback = callback
                    clipTask.outputMode = 2
                    clipTask.outputSize = com.android.customization.model.color.a_2(width, height)
                    clipTask.startMs = start
                    clipTask.endMs = end
                    clipTask.listener = UiCallbackHandler(activity, 1)
                    // A single-thread executor is created only when the task has none.
                    if (clipTask.executor == null) {
                        clipTask.executor = Executors.newSingleThreadExecutor()
                    }
                    val backgroundTask = BackgroundTask(clipTask, 19)
                    clipTask.executor!!.execute(backgroundTask)
                }
            }
            else -> {

                activity.onBackPressed()
            }
        }
    }

}
