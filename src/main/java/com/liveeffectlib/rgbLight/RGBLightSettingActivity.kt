package com.liveeffectlib.rgbLight

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets up the RGB edge light: its colour ring (colors, whose last slot repeats the first so the ring
 * closes) and whether it is on. The preview (lightView, also reached as effectView) shows it, and is
 * hidden while the light is off.
 */
class RGBLightSettingActivity : AppCompatActivity() {
    lateinit var lightView: BreathLightView
    lateinit var effectView: BreathLightView

    @JvmField
    var colors: IntArray = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)

    @JvmField
    var lightEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = BreathLightView(this)
        lightView = preview
        effectView = preview
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(preview, LinearLayout.LayoutParams(-1, 0, 1f))
        setContentView(root)
        preview.getRgbEffect().setRgbColors(colors)
    }
}
