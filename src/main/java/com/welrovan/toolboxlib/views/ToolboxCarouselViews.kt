/*
 * Builds horizontal preview rows for the toolbox screen. CarouselAdapter binds any item type into
 * CarouselHolder cells inflated from a given layout, using two functions: one gives the string
 * Glide loads, the other gives the caption. ToolboxThemeView and ToolboxWallpaperView each inflate
 * a row layout, give its RecyclerView a horizontal layout manager and feed it their own items list
 * through such an adapter.
 */
package com.welrovan.toolboxlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.model.s10.launcher.R
import items.ThemeItem
import items.WallpaperItem2

/** A cell of a toolbox carousel: the preview image and, for themes, the name. */
class CarouselHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every item layout used with the adapter must contain both ids; the !! turns a missing one
     * into an exception when the cell is created.
     */
    val image: ImageView = view.findViewById(R.id.toolbox_carousel_image)!!
    val name: TextView = view.findViewById(R.id.toolbox_carousel_name)!!
}

/** Shows previews of the given items in a row; preview and label tell what each item shows. */
class CarouselAdapter<T>(
    private val items: List<T>,
    private val itemLayout: Int,
    private val preview: (T) -> String?,
    private val label: (T) -> String?
) : RecyclerView.Adapter<CarouselHolder>() {
    /**
     * Each cell is inflated from itemLayout with attachToRoot false, because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CarouselHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: CarouselHolder, position: Int) {
        val item = items[position]
        val text = label(item)
        // The caption is reset to "" so a reused cell never keeps an earlier item's caption.
        holder.name.text = text ?: ""
        // A null or empty caption hides the name, which is how wallpaper cells show only the
        // picture.
        holder.name.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Glide ties the request to the image view, so this load replaces any earlier one on a
        // recycled cell.
        Glide.with(holder.image).load(preview(item)).into(holder.image)
    }

    override fun getItemCount() = items.size
}

/** The toolbox's suggested themes (ToolboxActivity.themeItems), one row of previews. */
class ToolboxThemeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The adapter reads this list directly, so after the list changes the adapter must be notified
     * for the row to update.
     */
    val items = ArrayList<ThemeItem>()
    val adapter = CarouselAdapter(items, R.layout.toolbox_theme_item, { it.imgUrl }, { it.theme })

    init {
        orientation = VERTICAL
        // With attachToRoot true the row layout goes inside this LinearLayout, so the list is
        // found among its children.
        LayoutInflater.from(context).inflate(R.layout.toolbox_theme_layout, this, true)
        val list = findViewById<RecyclerView>(R.id.toolbox_carousel_list)!!
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }
}

/** The toolbox's suggested wallpapers (ToolboxActivity.wallpaperItems), one row of previews. */
class ToolboxWallpaperView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val items = ArrayList<WallpaperItem2>()
    /**
     * The label function always returns null, so wallpaper cells show no caption.
     */
    val adapter = CarouselAdapter(items, R.layout.toolbox_wallpaper_item, { it.wallpaper }, { null })

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.toolbox_wallpaper_layout, this, true)
        val list = findViewById<RecyclerView>(R.id.toolbox_carousel_list)!!
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }
}
