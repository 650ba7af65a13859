/*
 * Shows the detail screen for a single theme, which arrives as a serialized "theme_data" extra.
 * onCreate fills in the name, size and like count and sets the like icon. It sets up a horizontal
 * preview strip that snaps to one item and a related-themes list filled by a loader on the IO
 * dispatcher. It also labels the download button. Both click listeners get this activity and an
 * integer kind. downloadTheme and isThemeDownloaded read dataBean, so they work only after
 * onCreate has assigned it.
 */
package com.welrovan.theme.store

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.room.c_2
import beans.ThemeDataBean
import bindings.ThemeDetailBinding
import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import coroutines.CoroutineBuilders
import coroutines.GlobalCoroutineScope
import app.ralrorel.IconHelper
import scheduling.DispatcherHolder
import ads.parsing.BindingErrorMessages
import store.ui.RelatedThemesLoader
import ui.ThemeActionClickListener
import store.ui.ThemeCardHolder
import store.ui.ThemeDownloadTask
import store.ui.ThemePreviewAdapter3
import java.io.File

class ThemeDetailActivity : ToolbarActivity() {
    var paddingStartEnd = 0
    val themeList = ArrayList<Any>()

    /**
     * binding and dataBean are lateinit and first set in onCreate. Calling downloadTheme or
     * isThemeDownloaded before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ThemeDetailBinding
    lateinit var dataBean: ThemeDataBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toInt truncates the pixel dimension, so for example 12.75 becomes 12.
        paddingStartEnd = resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()
        intent.getBooleanExtra("back_to_store", false)
        // The cast throws if the "theme_data" extra is missing or is not a ThemeDataBean, so the
        // starting intent must carry it.
        dataBean = intent.getSerializableExtra("theme_data") as ThemeDataBean
        binding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout)
        binding.previewList.adapter =
            ThemePreviewAdapter3(this, this)
        binding.previewList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The current params are copied into CoordinatorLayout params so a behavior can be
        // attached. The copy has to be assigned back to the view, or the behavior does not apply.
        val params: CoordinatorLayout.LayoutParams =
            CoordinatorLayout.LayoutParams(binding.previewList.layoutParams)
        params.behavior =
            ThemeDetailHeaderBehavior(this, null)
        binding.previewList.layoutParams =
            params
        // Makes a fling on the horizontal preview strip settle on a single item.
        PagerSnapHelper().attachToRecyclerView(binding.previewList)
        // Reads back the adapter set above so its item decoration can be added.
        val adapter: ThemePreviewAdapter3 = binding.previewList.adapter as ThemePreviewAdapter3
        binding.previewList.addItemDecoration(adapter.itemDecoration)
        val themeName: String = dataBean.themeName
        binding.themeName.text = themeName
        // zipSize is printed with Kotlin's number formatting plus an "M" suffix, so for example
        // 12.5 shows as "12.5M".
        val size: String = dataBean.zipSize.toString() + "M"
        binding.themeSize.text = size
        binding.likeCount.text = dataBean.themeLikeNum.toString()
        val icon: Int =
            if (dataBean.isLike) R.drawable.ic_love_selected else R.drawable.ic_love
        binding.likeIcon.setImageResource(icon)
        binding.likeIcon.setOnClickListener(
            ThemeActionClickListener(this, 0)
        )
        val cardHolder = ThemeCardHolder(this, this)
        binding.relatedList.adapter = cardHolder
        binding.relatedList.addItemDecoration(cardHolder.decoration)
        binding.relatedList.layoutManager = cardHolder.layoutManager
        // The related-themes load runs in GlobalCoroutineScope on the IO dispatcher. When the job
        // ends, its Throwable, or null on success, is passed to c_2(cardHolder, 15).
        CoroutineBuilders.async(
            GlobalCoroutineScope.INSTANCE,
            DispatcherHolder.io,
            RelatedThemesLoader(this, null),
            2
        ).invokeOnCompletion {
            c_2(cardHolder, 15).invoke(it)
        }
        // The extra top padding is toolbar height plus status-bar margin plus divider height. For
        // example, 56 + 24 + 8 adds 88 px to the list's existing top padding, and the other three
        // sides keep their values.
        val toolbarMarginTop: Int = resources.getDimensionPixelOffset(R.dimen.toolbar_height) +
                resources.getDimensionPixelOffset(R.dimen.toolbar_margin_status_bar)
        val paddingTop: Int = toolbarMarginTop +
                resources.getDimensionPixelOffset(R.dimen.divider_background_height)
        val paddingLeft: Int = binding.previewList.paddingLeft
        var paddingTop1: Int = binding.previewList.paddingTop
        paddingTop1 += paddingTop
        val paddingRight: Int = binding.previewList.paddingRight
        val paddingBottom: Int = binding.previewList.paddingBottom
        binding.previewList.setPadding(
            paddingLeft,
            paddingTop1,
            paddingRight,
            paddingBottom
        )
        // currentText becomes the preview label only when the theme's file already exists.
        // completeText gets the same label in every case.
        if (isThemeDownloaded()) {
            val name: String = resources.getString(R.string.preview)
            with(binding.downloadButton) {
                currentText = name
                invalidate()
            }
        }
        with(binding.downloadButton) {
            completeText = resources.getString(R.string.preview)
            invalidate()
        }
        binding.downloadButton.setOnClickListener(
            ThemeActionClickListener(this, 1)
        )
    }

    /**
     * When IconHelper.hasFavorites() returns false, the network_error toast is shown and nothing
     * downloads. Otherwise ThemeDownloadTask runs on AsyncTask's thread pool executor, so it does
     * not queue behind tasks on the default serial executor.
     */
    fun downloadTheme() {
        if (!IconHelper.hasFavorites()) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()
            return
        }
        ThemeDownloadTask(
            this,
            dataBean.imgZipUrl,
            dataBean.imgFilePath,
            this
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Tests whether anything exists at imgFilePath joined with themeName. The path is rebuilt from
     * dataBean on each call, so the result changes once a download writes that path.
     */
    fun isThemeDownloaded(): Boolean {
        return File(
            BindingErrorMessages.joinPath(
                dataBean.imgFilePath,
                dataBean.themeName
            )
        ).exists()
    }

    companion object {
        /** Only read, and not used, by app.controls.ActionClickListener's last branch; no file tells what it holds. */
        const val defaultValue = 0
    }
}
