package com.liveeffectlib.edit

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.liveeffectlib.gif.GifItem
import com.liveeffectlib.parallax.ParallaxItem
import com.liveeffectlib.photo.PhotoItem
import com.liveeffectlib.wallpaper.WallpaperItem

/**
 * The live-wallpaper editor: the picture being edited (a picked file or the wallpaper in
 * "extra_wallpaper_item"), the effect panel under it, an overlay shown while a layer is added and a
 * hint shown until the user starts. The effect list (effectItems, also reached as mInitItemList) is
 * changed by the pickers, which then hand a copy to applyItems/onBackgroundChosen; the picture shown is
 * the top image layer of that copy.
 */
class EditActivity : AppCompatActivity() {
    @JvmField
    var sourcePath: String = ""

    @JvmField
    var sourceUri: Uri? = null

    /** The wallpaper's effect layers, newest first for those put at index 0. */
    @JvmField
    val effectItems: ArrayList<Any> = ArrayList()

    /** The same list as effectItems, under the name the GIF picker uses. */
    val mInitItemList: ArrayList<Any>
        get() = effectItems

    /** True once the effect list was changed and not saved. */
    var changed = false

    var isEdited: Boolean
        get() = changed
        set(value) {
            changed = value
        }

    /** The layers shown now: the copy last handed to applyItems. */
    val shownItems: ArrayList<Any?> = ArrayList()

    @JvmField
    var wallpaperItem: WallpaperItem? = null

    lateinit var previewImage: ImageView

    lateinit var overlayView: View

    lateinit var hintView: View

    lateinit var effectContainerView: EffectContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wallpaperItem = intent.getParcelableExtra("extra_wallpaper_item")
        val root = FrameLayout(this)
        previewImage = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(previewImage, FrameLayout.LayoutParams(-1, -1))
        val panel = EffectContainerView(this)
        root.addView(panel, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        effectContainerView = panel
        val overlay = View(this).apply {
            setBackgroundColor(0x66000000)
            visibility = View.GONE
        }
        root.addView(overlay, FrameLayout.LayoutParams(-1, -1))
        overlayView = overlay
        val hint = TextView(this)
        root.addView(hint, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        hintView = hint
        setContentView(root)
        wallpaperItem?.let { item ->
            sourcePath = item.previewPath ?: item.thumbnailPath ?: ""
        }
        refresh()
    }

    /** Shows the picked picture: the URI when one was picked, else the file path. */
    fun refresh() {
        val uri = sourceUri
        when {
            uri != null -> Glide.with(this).load(uri).into(previewImage)
            !TextUtils.isEmpty(sourcePath) -> Glide.with(this).load(sourcePath).into(previewImage)
            else -> previewImage.setImageDrawable(null)
        }
    }

    /** Shows items, a copy of the effect list; the first image layer among them is drawn. */
    fun applyItems(items: List<*>) {
        shownItems.clear()
        shownItems.addAll(items)
        for (item in items) {
            val source: Any? = when (item) {
                is PhotoItem -> item.imagePath
                is GifItem -> item.uri
                is ParallaxItem -> item.imagePaths.firstOrNull()
                else -> null
            }
            if (source != null) {
                Glide.with(this).load(source).into(previewImage)
                return
            }
        }
    }

    /** A new background was chosen; items is the resulting copy of the effect list. */
    fun onBackgroundChosen(items: List<*>) {
        applyItems(items)
    }
}
