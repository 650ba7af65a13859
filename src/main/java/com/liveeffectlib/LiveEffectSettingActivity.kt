package com.liveeffectlib

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.liveeffectlib.rgbLight.BreathLightView

/**
 * Sets up one live effect of the wallpaper: the effect chosen (currentItem), its strength (progress),
 * speed, and, for a breath light, its colours. The preview (effectView, also reached as previewView)
 * follows the choice; the colour row shows the breath colours.
 */
class LiveEffectSettingActivity : AppCompatActivity() {
    lateinit var effectView: BreathLightView
    lateinit var previewView: BreathLightView
    lateinit var nameView: TextView
    lateinit var colorRow: LinearLayout

    var currentItem: LiveEffectItem? = null
    var breathColors: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    @JvmField
    var progress = 20
    var speedFactor = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = BreathLightView(this)
        effectView = preview
        previewView = preview
        nameView = TextView(this)
        colorRow = LinearLayout(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(preview, LinearLayout.LayoutParams(-1, 0, 1f))
        root.addView(nameView)
        root.addView(colorRow)
        setContentView(root)
        updateViews()
    }

    /** Shows the chosen effect's name and hands it to the preview. */
    fun updateViews() {
        val item = currentItem
        nameView.text = item?.getName() ?: ""
        if (item != null) previewView.setEffectItem(item)
        colorRow.visibility = if (item is com.liveeffectlib.rgbLight.BreathLightItem) View.VISIBLE else View.GONE
    }

    /** One swatch per breath colour. */
    fun showBreathColors(colors: IntArray) {
        colorRow.removeAllViews()
        val size = (32 * resources.displayMetrics.density).toInt()
        for (color in colors) {
            val swatch = View(this)
            swatch.setBackgroundColor(color)
            colorRow.addView(swatch, LinearLayout.LayoutParams(size, size))
        }
    }

    /** The settings that the chosen effect offers (its LiveEffectItem.params()). */
    var currentParams: Array<String> = emptyArray()
}
