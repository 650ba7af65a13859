/*
 * Shows a photo frame widget whose photo path and frame name are stored under per-widget keys in
 * the widget_box_pref preferences. The constructor reads both values once, fills the view with a
 * full-size FramePreviewView and sets up its click handling. While the view is attached to a
 * window it listens for preference changes, so a new photo path or frame name for this widgetId
 * takes effect without rebuilding the view. Listening stops on detach from the window and when all
 * children are detached from the parent.
 */
package app.widget2

import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import android.widget.FrameLayout
import app.landetia.FramePreviewView
import com.model.s.launcher.LauncherKKWidgetHostView
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.widget.ActionClickListener

class LandeTiaHostView(
    context: Context,
    val widgetId: Int
) : LauncherKKWidgetHostView(context, null), SharedPreferences.OnSharedPreferenceChangeListener {

    private val prefs = context.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE)
    private val photoView = FramePreviewView(context)
    private var frameName: String = ""

    override fun detachAllViewsFromParent() {
        super.detachAllViewsFromParent()
        try {
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        } catch (th: Throwable) {
            ErrorLogger.logThrowable(th)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        } catch (th: Throwable) {
            ErrorLogger.logThrowable(th)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            prefs.registerOnSharedPreferenceChangeListener(this)
        } catch (th: Throwable) {
            ErrorLogger.logThrowable(th)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Keys embed widgetId, so widget 7 reacts only to frame_widget_7_photo_path and
        // frame_widget_7_frame_name, and changes for other widgets fall through both checks.
        if (key == "frame_widget_${widgetId}_photo_path") {
            val photoPath = prefs.getString(key, "")
            // An empty or missing path keeps the photo already shown rather than clearing it.
            if (photoPath != null && photoPath.isNotEmpty()) {
                photoView.loadPhoto(photoPath)
            }
        } else if (key == "frame_widget_${widgetId}_frame_name") {
            frameName = prefs.getString(key, "")!!
        }
    }

    init {
        SettingData.getWeatherWidgetColor(context)
        try {
            val photoPath = prefs.getString("frame_widget_${widgetId}_photo_path", "")
            // With no stored name the frame defaults to new_theme_frame_20_1; an exception
            // anywhere in this block is only printed and skips the later steps, leaving the view
            // partly set up.
            frameName = prefs.getString("frame_widget_${widgetId}_frame_name", "new_theme_frame_20_1")!!
            photoView.loadPhoto(photoPath)
            addView(photoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            photoView.setOnClickListener(ActionClickListener(9, context, this))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The frame the widget shows (the editor opens on it). */
    val name: String
        get() = frameName
}
