package com.liveeffectlib.picmotion

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity

/**
 * The picture-motion editor (a still picture made to flow along drawn paths). Its tool panel slides
 * down out of view and back (slidingPanel, with linkedView moving the same distance); progressTask,
 * when set, is posted on handler to follow the playback.
 */
class PicMotionActivity : AppCompatActivity() {

    /** The editor's views that move with the tool panel. */
    class Binding(@JvmField val slidingPanel: View, @JvmField val linkedView: View)

    lateinit var binding: Binding

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var progressTask: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val linked = View(this)
        val panel = LinearLayout(this)
        panel.orientation = LinearLayout.VERTICAL
        root.addView(linked, FrameLayout.LayoutParams(-1, -1))
        root.addView(panel, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        binding = Binding(panel, linked)
        setContentView(root)
    }

    override fun onDestroy() {
        progressTask?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    /**
     * The motion's playback (app.launcher.ui.ProgressRouter kind 5 on the speed bar): the
     * renderer's timing, the play bar that shows it and the speed bar.
     */
    lateinit var controller: picmotion.PicMotionController

    class Renderer(@JvmField val engine: Engine)

    class Engine(@JvmField val params: Params)

    /** One loop's length in ms, and the time played of it. */
    class Params {
        @JvmField var duration = 0
        @JvmField var elapsed = 0L
    }
}
