/*
 * Shows a full-screen preview of one theme: its wallpaper, its icon grid drawn through an
 * IconPackLoader, its like state, and edit, apply and customize buttons. onCreate finds the theme
 * folder under ErrorLogger.themeDir, or under ".ThemePlay" on external storage when that is
 * missing. It decodes the wallpaper from that folder, or from a bundled drawable for two package
 * and theme pairs. It then configures the loader and, when fewer than 12 previews are pending,
 * launches PreviewRelatedLoader on the IO dispatcher. Coroutines started with this activity as
 * scope use the context of scope. pendingPreviews is shared by every instance and cleared in
 * onDestroy.
 */
package com.welrovan.theme.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.room.support.c_2
import beans.ThemeDataBean
import bindings.ThemePreviewBinding
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import kotlin.coroutines.CoroutineContext
import coroutines.CoroutineBuilders
import coroutines.CoroutineScopeOwner
import app.feed.ShapeConfigFragment
import iconpack.DisplayUtils
import app.iconpack.IconPackLoader
import app.widget2.ErrorLogger
import scheduling.DispatcherHolder
import app.util.linkedlist.Job
import app.shape.AdaptiveIconShape
import ads.parsing.BindingErrorMessages
import store.ui.LoadPreviewBitmapsTask
import ui.PreviewRelatedLoader
import store.ui.ThemePreviewAdapter
import store.ui.ThemePreviewClickListener
import store.ui.ThemePreviewClickListener2
import java.io.File

class ThemePreviewActivity : ToolbarActivity(), CoroutineScopeOwner {
    lateinit var bean: ThemeDataBean
    lateinit var fileRoot: File
    lateinit var adapter: ThemePreviewAdapter
    /**
     * Stays null unless a wallpaper file or bundled drawable decodes. BitmapFactory returns null
     * for a file it cannot decode.
     */
    @JvmField var wallpaper: Bitmap? = null
    /**
     * Non-null while a fragment is shown in fragmentContainer. onBackPressed removes it and sets
     * this back to null.
     */
    var fragment: ShapeConfigFragment? = null
    lateinit var displayMetrics: DisplayMetrics
    lateinit var themeUtil: IconPackLoader

    /**
     * Created with the activity instance. coroutineContext returns this job's context, so launch
     * and async with this activity as scope run under it.
     */
    val scope: Job = CoroutineBuilders.mainScope()
    lateinit var binding: ThemePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.theme_preview_layout)
        // Only the top value is new: it is the status bar height, so the content starts below the
        // status bar.
        binding.container.setPadding(
            binding.container.left,
            DisplayUtils.statusBarHeight(this),
            binding.container.right,
            binding.container.bottom
        )
        // The cast throws if the "theme_data" extra is missing or has another type.
        bean = intent.getSerializableExtra("theme_data") as ThemeDataBean
        fileRoot = File(ErrorLogger.themeDir, bean.themeName)
        // The fallback under ".ThemePlay" on external storage is used only when the folder under
        // themeDir does not exist.
        if (!fileRoot.exists() && Environment.getExternalStorageDirectory() != null) {
            fileRoot = File(
                BindingErrorMessages.joinPath(
                    Environment.getExternalStorageDirectory().path,
                    "/.ThemePlay/"
                ), bean.themeName
            )
        }
        displayMetrics = resources.displayMetrics
        binding.backButton.setOnClickListener(
            ThemePreviewClickListener(this, 0)
        )
        binding.themeName.text = bean.themeName
        binding.likeCount.text = bean.themeLikeNum.toString()
        val icon: Int =
            if (bean.isLike) R.drawable.ic_love_selected else R.drawable.ic_love
        binding.likeIcon.setImageResource(icon)
        binding.likeIcon.setOnClickListener(
            ThemePreviewClickListener2(this, 0)
        )
        // The edit button is hidden when DisplayUtils.enabled is false or when running under the
        // package "launcher.novel.launcher.app.v2". Its click listener is still attached below.
        if (!DisplayUtils.enabled ||
            TextUtils.equals(
                packageName,
                "launcher.novel.launcher.app.v2"
            )
        ) {
            binding.editButton.visibility = View.GONE
        }
        binding.editButton.setOnClickListener(
            ThemePreviewClickListener(this, 1)
        )
        binding.applyButton.setOnClickListener(
            ThemePreviewClickListener2(this, 1)
        )
        binding.customizeButton.setOnClickListener(
            ThemePreviewClickListener(this, 2)
        )
        // wallpaper.jpg is preferred. wallpaper.png is tried only when no jpg exists.
        if (fileRoot.exists()) {
            var file = File(fileRoot, "wallpaper.jpg")
            if (!file.exists()) {
                file = File(fileRoot, "wallpaper.png")
            }
            if (file.exists()) {
                wallpaper = BitmapFactory.decodeFile(file.path)
                binding.wallpaperImage.setImageBitmap(wallpaper)
            }
        }
        // && binds tighter than ||, so this reads as (package A and its ".androidL" theme) or
        // (package B and its ".ios" theme).
        if ("com.lover.launcher" == packageName &&
            BindingErrorMessages.joinPath(
                packageName,
                ".androidL"
            ) == bean.themePackageName ||
            "com.welrovan.os14.launcher" == packageName &&
            BindingErrorMessages.joinPath(
                packageName,
                ".ios"
            ) == bean.themePackageName
        ) {
            val identifier: Int =
                resources.getIdentifier("wallpaper_internal_1", "drawable", packageName)
            // getIdentifier returns 0 when no such drawable exists. The wallpaper then keeps any
            // bitmap loaded from a file, or stays null, and is still passed to setImageBitmap.
            if (identifier > 0) {
                wallpaper = BitmapFactory.decodeResource(resources, identifier)
            }
            binding.wallpaperImage.setImageBitmap(wallpaper)
        }
        adapter =
            ThemePreviewAdapter(this, this)
        binding.iconList.adapter = adapter
        binding.iconList.layoutManager = adapter.layoutManager
        binding.iconList.addItemDecoration(adapter.itemDecoration)
        themeUtil = IconPackLoader(this, true)
        // the icons are drawn as the home screen draws them once the theme is applied (IconCache)
        themeUtil.setIconPack(this, bean.themePackageName)
        // maskBounds is reached through the class, not this loader, so emptying it here also
        // affects every other user of IconPackLoader.
        IconPackLoader.maskBounds.setEmpty()
        // For a theme that is not applied, the loader gets fixed settings: scale 1.0, a
        // transparent stroke with auto-fit on, the first flag cleared and no icon shape.
        if (!bean.isApply) {
            themeUtil.contentSizeScale = 1.0f
            themeUtil.strokeColor = Color.TRANSPARENT
            themeUtil.strokeColorAutoFit = true
            themeUtil.allFppFlag[0] = false
            themeUtil.setIconShape(AdaptiveIconShape.NONE)
        }
        // The related-preview load is started only while fewer than 12 previews are pending. It
        // runs on the IO dispatcher in this activity's scope.
        if (pendingPreviews.size < 12) {
            CoroutineBuilders.launch(this, DispatcherHolder.io,
            null, PreviewRelatedLoader(this, null), 2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // pendingPreviews is shared, so destroying any preview activity empties it for all
        // instances.
        pendingPreviews.clear()
    }

    override val coroutineContext: CoroutineContext get() {
        return scope.coroutineContext
    }

    override fun onBackPressed() {
        // Back first closes an open fragment, shows the customize and back buttons again and
        // reloads preview bitmaps on the IO dispatcher. The result is passed to c_2(this, 11).
        // Only when no fragment is open does back leave the activity.
        if (binding.fragmentContainer.visibility == View.VISIBLE && fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment!!).commit()
            binding.fragmentContainer.visibility = View.GONE
            fragment = null
            binding.customizeButton.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
            CoroutineBuilders.async(
                this, DispatcherHolder.io,
                LoadPreviewBitmapsTask(this, null), 2
            ).invokeOnCompletion(
                c_2(this, 11)
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun setupWindowInsets(
        rootView: View?,
        canScroll: Boolean
    ) {
        // The container is added before the superclass call. Each call adds it to topMarginViews
        // again.
        topMarginViews
            .add(binding.container)
        super.setupWindowInsets(rootView, canScroll)
    }

    companion object {
        /**
         * A companion list shared by all instances. onCreate reads its size, and onDestroy clears
         * it.
         */
        @JvmField
        val pendingPreviews = ArrayList<app.feed.ThemePreview>()
    }
}
