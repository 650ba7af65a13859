package com.liveeffectlib.rgbLight

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.liveeffectlib.LiveEffectItem

/**
 * Sets up the breathing edge light: its colours, line width (progress), speed, breath duration and
 * pause. The preview (one BreathLightView, reached as lightView, effectView and previewView) shows the
 * current values; picking an effect item takes over its colours, duration and pause.
 */
class BreathLightSettingActivity : AppCompatActivity() {
    lateinit var lightView: BreathLightView
    lateinit var effectView: BreathLightView
    lateinit var previewView: BreathLightView

    var selectedItem: LiveEffectItem? = null
    var effectKey: String? = null
    var colors: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    var duration = 4000
    var interval = 0
    @JvmField
    var progress = 20
    var speedFactor = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = BreathLightView(this)
        lightView = preview
        effectView = preview
        previewView = preview
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(preview, LinearLayout.LayoutParams(-1, 0, 1f))
        setContentView(root)
        preview.getEffect().progress = progress
        preview.currentEffect().speed = speedFactor
        updateColors(colors)
    }

    /** Shows newColors in the preview. */
    fun updateColors(newColors: IntArray) {
        colors = newColors
        lightView.getBreathEffect().setBreathColors(newColors)
        lightView.invalidate()
    }
}
