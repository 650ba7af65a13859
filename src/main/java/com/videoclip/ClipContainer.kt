package com.videoclip

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.videoclip.callbacks.ClipTouchListener

/**
 * The trimming strip of the video clip screen: a row of thumbnails between two handles, and the
 * frame (the selected part) that the finger drags along it. The whole track stands for at most
 * 30 s (maxClipDuration); the frame's place on it gives the clip's start and end, which go to
 * the listener (the VideoClipActivity) after each move.
 */
class ClipContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Called with the clip's start and end (ms), and whether the drag has ended. */
    fun interface RangeListener {
        fun onRangeChanged(startMs: Long, endMs: Long, finished: Boolean)
    }

    val thumbnails = ArrayList<Bitmap?>()
    var listener: RangeListener? = null

    var mediaDuration = 0
    var maxClipDuration = 0L
    var thumbsPerTrack = 10
    var trackWidth = 0
    var thumbWidth = 0
    var thumbsWidth = 0
    var minFrameWidth = 0f
    var frameStartX = 0f
    /** How far the thumbnails are scrolled, in pixels. */
    var frameOffset = 0f
    var rangeStart = 0
    var rangeEnd = 0

    private val recycler = RecyclerView(context)
    private val left = View(context)
    private val right = View(context)
    private val frame = View(context)

    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.layoutParams = RecyclerView.LayoutParams(Math.max(thumbWidth, 1), ViewGroup.LayoutParams.MATCH_PARENT)
            image.setImageBitmap(thumbnails[position])
        }

        override fun getItemCount() = thumbnails.size
    }

    init {
        val handle = (16 * resources.displayMetrics.density).toInt()
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                frameOffset += dx
                onFrameDragged(true)
            }
        })
        addView(recycler, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            leftMargin = handle
            rightMargin = handle
        })
        left.setBackgroundColor(0xFFFFFFFF.toInt())
        right.setBackgroundColor(0xFFFFFFFF.toInt())
        addView(left, LayoutParams(handle, LayoutParams.MATCH_PARENT))
        addView(right, LayoutParams(handle, LayoutParams.MATCH_PARENT, android.view.Gravity.END))
        frame.setBackgroundColor(0x66FFFFFF)
        frame.visibility = View.INVISIBLE
        addView(frame, LayoutParams(0, LayoutParams.MATCH_PARENT))
        frame.setOnTouchListener(ClipTouchListener(this))
    }

    fun frameView(): View = frame
    fun leftHandle(): View = left
    fun rightHandle(): View = right
    fun thumbsLeft(): Int = left.width

    /** Puts the frame at the start of the track, as wide as the longest clip allows. */
    fun initFrame() {
        frameStartX = thumbsLeft().toFloat()
        if (trackWidth <= 0) {
            trackWidth = width - left.width - right.width
        }
        val duration = if (maxClipDuration > 0) maxClipDuration else mediaDuration.toLong()
        val clip = Math.min(duration, 30000L)
        val width = if (duration > 0) (clip * 1f / duration * trackWidth).toInt() else trackWidth
        frame.layoutParams = frame.layoutParams.apply { this.width = Math.max(width, minFrameWidth.toInt()) }
        frame.translationX = frameStartX
    }

    /** Moves view (the frame) to x, kept inside the selectable range. */
    fun moveFrame(x: Float, view: View) {
        val end = if (rangeEnd > 0) rangeEnd else thumbsLeft() + trackWidth
        val maxX = Math.max(thumbsLeft(), end - view.layoutParams.width).toFloat()
        val clamped = Math.min(Math.max(x, thumbsLeft().toFloat()), maxX)
        view.translationX = clamped
        frameStartX = clamped
    }

    /** The selectable range: from the left handle to the end of the thumbnails or the track. */
    fun refreshRange() {
        rangeStart = thumbsLeft()
        val end = thumbsLeft() + Math.min(trackWidth, if (thumbsWidth > 0) thumbsWidth else trackWidth)
        if (rangeEnd <= 0 || rangeEnd > end) {
            rangeEnd = end
        }
    }

    /** Turns the frame's place into the clip's start and end and hands them on. */
    fun onFrameDragged(finished: Boolean) {
        if (trackWidth <= 0 || maxClipDuration <= 0) {
            return
        }
        val msPerPx = maxClipDuration * 1f / trackWidth
        val start = ((frameStartX - thumbsLeft() + frameOffset) * msPerPx).toLong().coerceAtLeast(0L)
        val end = Math.min(start + (frame.layoutParams.width * msPerPx).toLong(), mediaDuration.toLong())
        listener?.onRangeChanged(start, end, finished)
    }
}
