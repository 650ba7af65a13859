package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.model.s10.launcher.R
import app.binding.WallpaperPreviewItemBinding
import model.WallpaperItem

class WallpaperPreviewItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: WallpaperPreviewItemBinding //data binding
    var itemData: WallpaperItem? = null
    @set:JvmName("setPreviewSelected")
    var selected = false//select or not
    /**
     * Stays null until assigned.
     */
    var position: Int? = null//ui position

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_wp_preview_item,
            this, true
        )

        // Progress is a 0-100 percentage and starts empty.
        binding.progressBar.max = 100//progressbar setup
        binding.progressBar.progress = 0//0-100 progressbar
        binding.progressBar.linkedView = binding.previewImage
    }

    /** Set once the full-size picture is shown (WallpaperPreviewCallback). */
    @JvmField
    var imageLoaded = false

    /** Whether the full-size picture is shown, under the name the download button's tap reads. */
    val isLoaded: Boolean
        get() = imageLoaded
}
