/*
 * Serves three click behaviours from one listener, chosen by which constructor built it. Action 0
 * asks the widget's context, as an ImagePickObservable, to pick an image through a
 * ConfigGalleryCallback. Action 1 toggles a wallpaper's like state. Action 2 saves a chosen style
 * for a compose widget. The shared fields owner, data and extra hold different types in each mode,
 * and onClick casts them back to match.
 */
package com.model.s.launcher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.model.s10.launcher.R
import favorite.WallpaperLikeStore
import helper.SettingsHelper
import imageselect.ImagePickObservable
import store.ui.WallpaperGridAdapter
import theme.data.WallpaperItem3

class WidgetClickListener : View.OnClickListener {
    /**
     * Set only by the constructors, to 0, 1 or 2; action 1 is handled by onClick's else branch.
     */
    val action: Int
    val owner: Any
    /**
     * Null only in style-sheet mode, whose branch never reads it; the like branch dereferences it
     * with !!.
     */
    val imageView: ImageView?
    val data: Any
    val extra: Any

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (this.action) {
            2 -> chooseStyle()
            0 -> {
                // The widget's context must implement ImagePickObservable; the callback receives
                // the widget, the image view, the bitmap and the category string.
                val widgetView = this.owner as NewComposeWidgetView
                (widgetView.context as ImagePickObservable).requestImage(
                    ConfigGalleryCallback(widgetView, this.imageView, this.data as Bitmap, this.extra as String)
                )
            }
            else -> {
                val adapter = this.owner as WallpaperGridAdapter
                val wallpaper = this.data as WallpaperItem3
                val context = adapter.context
                // The icon, the store and the count all follow the old isLiked value, which is
                // flipped only afterwards; e.g. a liked wallpaper with likeCount 5 gets the plain
                // heart, is removed from the store and its label shows 4.
                if (wallpaper.isLiked) {
                    this.imageView!!.setImageResource(R.drawable.ic_love)
                    WallpaperLikeStore.removeLiked(context, wallpaper)
                    WallpaperLikeStore.setLiked(context, wallpaper.id, false)
                    wallpaper.likeCount--
                } else {
                    this.imageView!!.setImageResource(R.drawable.ic_love_selected)
                    WallpaperLikeStore.addLiked(context, wallpaper)
                    WallpaperLikeStore.setLiked(context, wallpaper.id, true)
                    wallpaper.likeCount++
                }
                wallpaper.isLiked = !wallpaper.isLiked
                (this.extra as TextView).text = "" + wallpaper.likeCount
            }
        }
    }

    /**
     * Image-picker mode: category is kept in extra and later handed to the callback.
     */
    constructor(owner: NewComposeWidgetView, imageview: ImageView, img: Bitmap, category: String) {
        this.owner = owner
        this.imageView = imageview
        this.data = img
        this.extra = category
        this.action = 0
    }

    /**
     * Like mode, with the parameter names as they stand: data is the adapter (owner), position is
     * the wallpaper, theme is the heart icon and owner is the count label.
     */
    constructor(data: WallpaperGridAdapter, position: WallpaperItem3, theme: ImageView, owner: TextView) {
        this.imageView = theme
        this.owner = data
        this.data = position
        this.extra = owner
        this.action = 1
    }

    /**
     * A style tile of the compose widget's style sheet: the widget (id widgetId) takes the style,
     * stored per widget, and the sheet closes.
     */
    constructor(style: ClockFreeStyleBean, sheet: ComposeWidgetBottomDialogFragment, widgetId: Int,
                adapter: RecyclerView.Adapter<*>, list: RecyclerView, progress: View) {
        this.owner = sheet
        this.imageView = null
        this.data = style
        // The widget id in extra becomes the suffix of the preference key, e.g. id 7 gives
        // "pref_widget_type7".
        this.extra = widgetId
        this.action = 2
    }

    private fun chooseStyle() {
        val sheet = this.owner as ComposeWidgetBottomDialogFragment
        val style = this.data as ClockFreeStyleBean
        val widget = sheet.composeWidgetView
        // The style is written to preferences before the widget updates; apply() commits
        // asynchronously.
        widget.context.getSharedPreferences(SettingsHelper.WIDGET_PREFS, Context.MODE_PRIVATE).edit()
            .putString("pref_widget_type" + this.extra, style.name).apply()
        widget.updateType(style.name)
        // dismissAllowingStateLoss lets the sheet close even after its state has been saved.
        sheet.dismissAllowingStateLoss()
    }
}
