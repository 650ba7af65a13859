/*
 * Routes seek bar events to one of several owners picked by kind, and casts target to that owner's
 * type, so kind and target must match. Kinds 2 to 4 set the alarm, music or ring stream volume and
 * echo the resulting level back onto the owner's bar. Kind 1 and the default branch pass progress
 * to an effect. Kind 5 sets parallax sensitivity, then saves and broadcasts it on release. Kind 0
 * rescales shape content on release.
 */
package app.feed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.widget.SeekBar
import android.widget.Toast
import app.ralrorel.IconHelper
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.model.s.switchwidget.util.AlarmsSeekBar
import com.model.s.switchwidget.util.MediaSeekBar
import com.model.s.switchwidget.util.RingtoneSeekBar
import kotlin.math.max
import kotlin.math.min

class SeekBarChangeHandler(
    val target: Any,
    val kind: Int,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> Unit
            1 -> {
                // Values of 10 or less are ignored, so the effect keeps its last progress above
                // 10.
                if (progress > 10) {
                    val activity = target as LiveEffectSettingActivity
                    activity.progress = progress
                    activity.effectView.getEffect().progress = activity.progress
                }
            }
            2 -> {
                val owner = target as AlarmsSeekBar
                owner.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)
                // Reads the volume back because the stream keeps its level within its own range,
                // then mirrors that level on the bar.
                val level = owner.audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
                owner.seekBar.setProgress(level)
            }
            3 -> {
                val owner = target as MediaSeekBar
                owner.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                val level = owner.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                owner.seekBar.setProgress(level)
            }
            4 -> {
                val owner = target as RingtoneSeekBar
                val notificationManager = owner.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // On Android N and later, changing the ring volume needs notification policy
                // access; without it the event is dropped here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                    return
                }
                owner.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0)
                val level = owner.audioManager.getStreamVolume(AudioManager.STREAM_RING)
                owner.seekBar.setProgress(level)
                if (owner.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    // One toast is shared through RingtoneSeekBar.toast and reused, so repeated
                    // changes replace its text instead of stacking new toasts.
                    if (RingtoneSeekBar.toast == null) {
                        RingtoneSeekBar.toast = Toast.makeText(
                            owner.getContext(),
                            "You are currently in vibration mode.",
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        RingtoneSeekBar.toast.setText("You are currently in vibration mode.")
                        RingtoneSeekBar.toast.setDuration(Toast.LENGTH_SHORT)
                    }
                    RingtoneSeekBar.toast.show()
                } else if (owner.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    if (RingtoneSeekBar.toast == null) {
                        RingtoneSeekBar.toast = Toast.makeText(
                            owner.getContext(),
                            "You are currently in silent mode.",
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        RingtoneSeekBar.toast.setText("You are currently in silent mode.")
                        RingtoneSeekBar.toast.setDuration(Toast.LENGTH_SHORT)
                    }
                    RingtoneSeekBar.toast.show()
                }
            }
            5 -> {
                val previewActivity = target as PreviewActivity
                // Maps progress to a fraction, e.g. 50 becomes 0.5; the value is only stored on
                // release in onStopTrackingTouch.
                previewActivity.parallaxSensitivityY = progress.toFloat() * 1.0f / 100.0f
            }
            else -> {
                if (progress > 10) {
                    val breathActivity = target as BreathLightSettingActivity
                    breathActivity.progress = progress
                    // Unlike kind 1, this branch checks for a missing effect before writing
                    // progress.
                    if (breathActivity.effectView.getEffect() != null) {
                        breathActivity.effectView.getEffect().progress = breathActivity.progress
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                val owner = target as RingtoneSeekBar
                val notificationManager = owner.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Touching the ring bar without access opens the system Do Not Disturb access
                // settings and shows a long toast asking for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                    owner.getContext().startActivity(
                        Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                    )
                    Toast.makeText(
                        owner.getContext(),
                        "Please allow Do Not Disturb Access permission for this Launcher!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            5 -> Unit
            else -> Unit
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> {
                val fragment = target as ShapeConfigFragment
                // Progress 20 gives 1.0 and each step adds 0.01, e.g. 40 gives 1.2 and 0 gives
                // 0.8.
                fragment.scale = 1.0f + (seekBar.getProgress() - 20) / 100.0f
                fragment.config!!.contentSizeScale = fragment.scale
                // Clamps the config value to 0.8..1.2, e.g. progress 50 gives scale 1.3 but config
                // 1.2; fragment.scale itself stays unclamped.
                fragment.config!!.contentSizeScale =
                    max(0.8f, min(1.2f, fragment.config!!.contentSizeScale))
                // Rebuilds previews only once the drag ends, after the clamped scale is in the
                // config.
                fragment.launchPreviewJob()
            }
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> {
                val activity = target as PreviewActivity
                val value = activity.parallaxSensitivityY
                val activityContext: Context = activity
                // Persists the sensitivity chosen in onProgressChanged; apply writes
                // asynchronously.
                IconHelper.getPreferences(activityContext).edit().putFloat(
                    "parallax_wallpaper_sensitivity_y",
                    value
                ).apply()
                val intent = Intent()
                intent.setAction("action_parallax_sensitivity_change")
                // setPackage limits the broadcast to receivers in this app's own package.
                intent.setPackage(activity.getPackageName())
                activity.sendBroadcast(intent)
            }
            else -> Unit
        }
    }
}
