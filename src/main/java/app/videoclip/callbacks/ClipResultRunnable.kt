package app.videoclip.callbacks

import android.app.Activity
import android.content.Intent
import app.util.AdPayloadCodec
import com.model.s10.launcher.R
import com.videoclip.VideoClipActivity

/**
 * kind 0 reports a failed clip; any other value reports success and hands the playback speed back
 * to the caller as video_speed, with the clip's file as video_path, before finishing.
 */
class ClipResultRunnable(val activity: VideoClipActivity, val kind: Int) : Runnable {

    override fun run() {

        when(kind) {

            0 -> {

                activity.hideProgress()
                val toast = activity.getString(R.string.toast_clip_fail)
                AdPayloadCodec.showToast(activity, toast)
            }
            else -> {

                activity.hideProgress()
                val toast = activity.getString(R.string.toast_clip_success)
                AdPayloadCodec.showToast(activity, toast)

                val intent = Intent()
                intent.putExtra("video_speed", activity.videoSpeed)
                intent.putExtra("video_path", activity.clipPath)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
