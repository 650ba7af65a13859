/*
 * Inflates a feed screen that lists themes in a RecyclerView and fills it from a cached themes
 * JSON. loadData and reloadWallpapers each start a coroutine on the main scope that switches to
 * the IO dispatcher to run loadThemes. loadThemes turns each JSON entry into a ThemeDataBean, then
 * posts back to the view to swap themeList and refresh themeAdapter. themeList is the shared
 * state: the adapter is built with this view, and in this file the list is replaced only inside
 * that posted block. A floating button is inflated over the list.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.config.ThemeConfigService
import com.model.s10.launcher.R
import app.binding.ThemeFeedBinding
import feed.ThemeFeedAdapter
import feed.ThemeScrollListener
import helpers.CollectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.weather.ViewClickListener
import app.widget2.ErrorLogger
import theme.data.ThemeDataBean
import org.json.JSONObject
import java.io.File
import java.util.Objects
import kotlin.math.max
import kotlin.math.min

class ThemeFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TabView(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    companion object {

        /**
         * Start index of the slice copied into themeList, so the kept themes are always the first
         * ones parsed.
         */
        private const val DEFAULT_POSITION = 0

        /**
         * Rebuilds themeList from the cached themes JSON. A null JSON string leaves the list
         * empty. Parsing may run on the IO dispatcher; themeList is replaced on the main thread.
         */
        fun loadThemes(feedView: ThemeFeedView) {
            val themesJson = ThemeConfigService.getThemesJson()
            val resultThemeDataList = mutableListOf<ThemeDataBean>()
            // The whole parse sits in one try, so a single bad entry, such as a non-object in
            // themes or a non-string tag, throws out of the loop and the catch drops every theme
            // parsed so far.
            try { themesJson?.let {
                val jsonObject = JSONObject(it)
                val themeCloudBeanArray = jsonObject.optJSONArray("themes")
                if (themeCloudBeanArray != null) {
                    for (i in 0 until themeCloudBeanArray.length()) {
                        // Each entry must be a JSON object; anything else throws
                        // ClassCastException and the catch below empties the list.
                        val jsonTheme = themeCloudBeanArray[i] as JSONObject
                        val resultTheme = ThemeDataBean()
                        val tags = resultTheme.themeExtras
                        val previewImages = resultTheme.themePreview
                        resultTheme.themeName = jsonTheme.optString("theme_name")
                        resultTheme.imgFilePath = ErrorLogger.themeDir
                        // Missing keys do not throw here: a missing id or like count reads as 0
                        // and a missing zip size as NaN.
                        resultTheme.themeId = jsonTheme.optInt("theme_id")
                        resultTheme.themeLikeNum = jsonTheme.optInt("theme_like")
                        resultTheme.zipSize = jsonTheme.optDouble("zip_size")
                        // Only a prime_tag of exactly 1 marks the theme selected; any other number
                        // or a missing key leaves it unselected.
                        resultTheme.isSelected = jsonTheme.optInt("prime_tag") == 1

                        jsonTheme.optJSONArray("theme_preview")?.let { themePreviews ->
                            for (previewIndex in 0 until themePreviews.length()) {
                                val themePreview = themePreviews.getString(previewIndex)
                                // Characters listed in the second argument stay as they are, so
                                // slashes, colons, query separators and existing percent escapes
                                // survive; every other unsafe character is percent-encoded.
                                previewImages.add(Uri.encode(themePreview, "-![.:/,%?&=]"))
                            }
                        }
                        val labelsJsonArray = jsonTheme.optJSONArray("theme_preview_9-19")
                        val labelsArray = resultTheme.themeLabels
                        // Labels replace the bean's starting themeLabels only when this array
                        // exists and has at least one entry; otherwise the bean's own list is kept
                        // as is.
                        if (labelsJsonArray != null && labelsJsonArray.length() > 0) {
                            labelsArray.clear()
                            for (index in 0 until labelsJsonArray.length()) {
                                val labelStr = labelsJsonArray.getString(index)
                                labelsArray.add(Uri.encode(labelStr, "-![.:/,%?&=]"))
                            }
                        }
                        // The first preview URL doubles as the card image; with no previews,
                        // imgUrl keeps its default.
                        if (CollectionUtils.isNotEmpty(previewImages)) {
                            resultTheme.imgUrl = previewImages[0]
                        }
                        // tag_category
                        jsonTheme.optJSONArray("tag_category")?.let { tagArray ->
                            for (tagIndex in 0 until tagArray.length()) {
                                // tag_category entries go into themeExtras first, and
                                // category_name entries are appended after them.
                                tags += tagArray[tagIndex] as String
                            }
                        }
                        // category_name
                        jsonTheme.optJSONArray("category_name")?.let { tagArray ->
                            for (tagIndex in 0 until tagArray.length()) {
                                tags += tagArray[tagIndex] as String
                                if (tagIndex == 0) {
                                    // Only the first category_name entry becomes categoryName,
                                    // while every entry is still added to the tags.
                                    resultTheme.categoryName = tagArray[tagIndex] as String
                                }
                            }
                        }
                        resultTheme.imgZipUrl = Uri.encode(jsonTheme.optString("zip_url"), "-![.:/,%?&=]")
                        resultTheme.isNewStyleTheme = true
                        val pkgName = "com.welrovan.theme." + resultTheme.themeName
                        resultTheme.themePackageName = pkgName
                        // marked when the theme file already exists locally
                        if (File(resultTheme.imgFilePath + pkgName.substring(19)).exists()) {
                            resultTheme.isTestTheme = true
                        }
                        Objects.toString(resultTheme.themeLabels)
                        resultThemeDataList.add(resultTheme)
                    }
                }
            } } catch (e: Exception) {
                // A malformed cache leaves the list empty.
                resultThemeDataList.clear()
            }
            // Posting moves the list swap and the adapter refresh onto the view's UI thread even
            // when loadThemes ran on an IO thread.
            feedView.post {
                feedView.themeList.clear()
                // themeList was just cleared, so the end index is min(20, parsed count): 35 parsed
                // themes keep the first 20, 7 keep all 7, and 0 gives an empty subList(0, 0).
                val subList = resultThemeDataList.subList(
                    DEFAULT_POSITION, min(max(1, 20 - feedView.themeList.size), resultThemeDataList.size)
                )
                feedView.themeList.addAll(subList)
                feedView.themeAdapter.notifyDataSetChanged()
            }
        }
    }

    val themeList: MutableList<ThemeDataBean> = mutableListOf() //theme data
    val themeAdapter: ThemeFeedAdapter = ThemeFeedAdapter(this) //theme list adapter
    private val spanCount: Int = 2 //column number of the list

    var scrolledDistance = 0

    lateinit var binding: ThemeFeedBinding //data binding

    private val itemPaddingStartEnd = context.resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()

    /**
     * Assigned in init from the second inflated layout; the !! throws if that layout has no
     * floating_button.
     */
    val floatingButton: ImageView

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.theme_feed_view,
            this,
            true
        )

        // The adapter supplies its own layout manager and item decoration, so the column layout
        // and spacing come from it rather than from this view.
        binding.recyclerView.adapter = themeAdapter
        val staggeredLayoutManager = themeAdapter.layoutManager
        binding.recyclerView.layoutManager = staggeredLayoutManager
        val itemDecoration = themeAdapter.itemDecoration
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Inflated after the binding layout, so the button is a later child and draws above the
        // list.
        LayoutInflater.from(context).inflate(R.layout.floating_theme_click_button, this, true)
        floatingButton = findViewById<ImageView>(R.id.floating_button)!!

        val scrollListener = ThemeScrollListener(this)
        binding.recyclerView.addOnScrollListener(scrollListener)

        floatingButton.setOnClickListener(ViewClickListener(context, 1))
    }

    override fun cancelRequests() {
        // Cancels the MainScope job for good. After this, launch in loadData and reloadWallpapers
        // creates coroutines that are already cancelled, so no further load runs.
        cancel()
    }

    override fun loadData() {
        // The completion handler also runs when the job is cancelled, so the adapter is refreshed
        // even if no load happened.
        launch {
            withContext(Dispatchers.IO) { loadThemes(this@ThemeFeedView) }
        }.invokeOnCompletion { themeAdapter.notifyDataSetChanged() }
    }

    override fun reloadWallpapers() {
        launch {
            withContext(Dispatchers.IO) { loadThemes(this@ThemeFeedView) }
        }.invokeOnCompletion { themeAdapter.notifyDataSetChanged() }
    }
}
