package com.model.s.widget.flip

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.model.s.launcher.LauncherKKWidgetHostView

/**
 * The flip widget (ids 8026 2x2, 8027 4x1, 8028 4x2 give style 0, 1, 2): one face for each app
 * chosen in its settings (FlipWidgetConfigBottomSheet, stored per widget id), at most as many as
 * its size holds; a tap on a face starts that app. The faces follow the settings' broadcast
 * ACTION_FLIP_WIDGET_UPDATE for this widget id.
 */
class FlipWidgetView(context: Context, @JvmField val widgetId: Int, @JvmField val style: Int) :
    LauncherKKWidgetHostView(context, null) {

    @JvmField
    val faces = GridLayout(context)

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra("widget_id", -1) == widgetId) {
                updateFaces()
            }
        }
    }

    init {
        faces.columnCount = if (style == 0) 2 else 4
        addView(faces, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        updateFaces()
    }

    /** How many faces the widget's size holds: 2x2 and 4x1 hold four, 4x2 eight. */
    fun faceCount(): Int = if (style == 2) 8 else 4

    /** Shows the stored choice again. */
    fun updateFaces() {
        faces.removeAllViews()
        for (flattened in FlipWidgetConfigBottomSheet.loadConfig(context, widgetId).take(faceCount())) {
            val component = ComponentName.unflattenFromString(flattened) ?: continue
            val face = ImageView(context)
            face.contentDescription = flattened
            try {
                face.setImageDrawable(context.packageManager.getActivityIcon(component))
            } catch (e: Exception) {
                // an app that is gone keeps an empty face
            }
            face.setOnClickListener {
                try {
                    context.startActivity(Intent.makeMainActivity(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            faces.addView(face)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ContextCompat.registerReceiver(context, updateReceiver,
            IntentFilter(FlipWidgetConfigBottomSheet.ACTION_FLIP_WIDGET_UPDATE), ContextCompat.RECEIVER_NOT_EXPORTED)
        updateFaces()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            context.unregisterReceiver(updateReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }
}
