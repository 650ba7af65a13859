/*
 * Turns SeekBar moves into per-screen settings changes, chosen by the constructor's kind, with the
 * target cast to the type that kind expects. onProgressChanged applies each value live.
 * onStopTrackingTouch persists or broadcasts the final value, but only for kinds 5 and 6.
 * onStartTrackingTouch seeds lastProgress, so kind 3 compares a drag against where the touch
 * began. Kinds other than 0..6 are treated as a BreathLightSettingActivity.
 */
package app.launcher.ui

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.SeekBar
import app.notification.NotificationHeaderViewHolder
import app.util.DeviceUtils
import app.prefs.PrefUtil
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.picmotion.PicMotionActivity
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService
import com.videoclip.VideoClipActivity
import settings.ControlCenterButtonSetting

// Minimalni SeekBar.OnSeekBarChangeListener: jedna klasa koja prosljeduje
// kind-baziranom when-u u callback-ima SeekBar listenera.
class ProgressRouter(
    val target: Any,
    val kind: Int
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, v: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // Progress preslikan na raspon -1..1 oko sredine trake.
                val level = (v - seekBar.max / 2f) / (seekBar.max / 2)
                val holder = target as ActionHolder
                val adjuster = holder.adjuster
                // Without an adjuster, the move is ignored and the label is left unchanged.
                if (adjuster != null) {
                    adjuster.setLevel(level)
                    holder.binding.valueText.text = "" + (level * 20).toInt()
                }
            }
            1 -> {
                val setting = target as ControlCenterButtonSetting
                // commit() writes the progress synchronously before the overlay button is resized.
                setting.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).edit().putInt("pref_control_center_button_length_progress", v).commit()
                if (null != setting.service && null != setting.service.buttonView) {
                    val windowManager = setting.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val layoutParams = setting.service.buttonView.layoutParams as WindowManager.LayoutParams
                    // Height scales from 1x to 2x of 100dp. For example, v=50 gives 1.5 × 100dp =
                    // 150dp.
                    layoutParams.height = ((v / 100f + 1) * DeviceUtils.dpToPx(100f, setting.resources.displayMetrics)).toInt()
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    // Available is the screen height minus the button and the status bar. The
                    // stored y progress, default 50, then places the button at that percentage of
                    // it using integer math, so 50 centers it.
                    val available = metrics.heightPixels - layoutParams.height - DeviceUtils.getStatusBarHeight(setting)
                    layoutParams.y = setting.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).getInt("pref_control_center_button_y_progress", 50) * available / 100
                    try {
                        // Layout update failures are caught and only printed, so the listener
                        // keeps working.
                        windowManager.updateViewLayout(setting.service.buttonView, layoutParams)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            }
            2 -> {
                // Progress of 10 or below is ignored, which keeps the previous speed. Otherwise
                // the speed is v/100, clamped to 0.1..1.
                if (v > 10) {
                    val activity = target as LiveEffectSettingActivity
                    activity.speedFactor = v / 100f
                    activity.effectView.currentEffect().speed = Math.max(0.1f, Math.min(1f, activity.speedFactor))
                }
            }
            3 -> {
                val holder = target as NotificationHeaderViewHolder
                val previous = lastProgress
                // lastProgress is updated on every change, including programmatic ones, so
                // direction is always measured from the latest value.
                lastProgress = v
                if (fromUser) {
                    try {
                        if (null == ShowBadgeListenerService.getMediaController()) {
                            val audioManager = holder.adapter.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                            if (null != audioManager) {
                                // With no media controller, the stream volume is set straight from
                                // the holder's bar progress, with no flags, so no system volume UI
                                // appears.
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, holder.volumeBar.progress, 0)
                            }
                        } else {
                            // The bar's move since its last progress picks volume up or down; the
                            // bar's scale is not the stream's, so they are not compared.
                            if (v > previous) {
                                ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_VOLUME_UP)
                            } else if (v < previous) {
                                ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN)
                            }
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            }
            4 -> {
                // Maps 0..100 to 0x..2x. For example, v=50 gives 1.0x and v=100 gives 2.0x.
                val speed = 0f + v / 100f * (2f - 0f)
                val activity = target as VideoClipActivity
                activity.playbackSpeed = speed
                // The speed is stored on the activity in every case. It is applied to the player
                // only on API 23 and above, when a player exists and its session is done.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val session = activity.playerSession!!
                    val player = session.data as MediaPlayer?
                    if (null != player && session.done) {
                        try {
                            player.playbackParams = player.playbackParams.setSpeed(speed)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
            }
            5 -> {
                val activity = target as PicMotionActivity
                // Higher progress means a shorter animation. For example, v=5000 gives a duration
                // of 15000 and a maxTime of 12000 (80%).
                val duration = 20000 - v
                val controller = activity.controller
                val params = controller.renderer.engine.params
                params.duration = duration
                // Resetting elapsed restarts timing under the new duration.
                params.elapsed = 0L
                val playView = controller.playView
                playView.maxTime = Math.max(0, (duration * 0.8f).toInt())
                playView.minTime = Math.max(0, playView.maxTime)
                playView.invalidate()
            }
            6 -> {
                val activity = target as PreviewActivity
                // Progress maps to a fraction: v=50 gives 0.5. It is saved only when tracking
                // stops.
                activity.sensitivity = v * 1f / 100f
            }
            else -> {
                if (v > 10) {
                    val activity = target as BreathLightSettingActivity
                    activity.speedFactor = v / 100f
                    // Same rule as kind 2, except that it tolerates having no current effect.
                    if (null != activity.effectView.currentEffect()) {
                        activity.effectView.currentEffect().speed = Math.max(0.1f, Math.min(1f, activity.speedFactor))
                    }
                }
            }
        }
    }

    // Kind 3: the volume bar's last progress seen, from which a drag's direction is told.
    private var lastProgress = -1

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Seeds lastProgress from the bar, so the first move of a drag is compared with the
        // position at touch-down.
        lastProgress = seekBar.progress
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            5 -> {
                val activity = target as PicMotionActivity
                // Recomputes the duration with the same 20000-minus-progress rule as
                // onProgressChanged, then stores it.
                val duration = 20000 - activity.controller.speedBar.progress
                PrefUtil.putInt(PrefUtil.getPreferences(activity), "pref_pic_motion_speed_time", duration)
            }
            6 -> {
                val activity = target as PreviewActivity
                val sensitivity = activity.sensitivity
                // apply() saves the value asynchronously. The package-limited broadcast then tells
                // the app's own receivers that the sensitivity changed.
                PrefUtil.getPreferences(activity).edit().putFloat("parallax_wallpaper_sensitivity_x", sensitivity).apply()
                val intent = Intent()
                intent.action = "action_parallax_sensitivity_change"
                intent.setPackage(activity.packageName)
                activity.sendBroadcast(intent)
            }
            else -> Unit
        }
    }
}
