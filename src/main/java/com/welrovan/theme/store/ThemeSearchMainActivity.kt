/*
 * Shows a search screen that filters either themes or wallpapers by their tags as the user types,
 * chosen by the "extra_tab" intent extra. onCreate fills tag chips from a tags JSON into flow
 * layouts and attaches the matching adapter to the result list. It always starts loadThemes on an
 * IO coroutine, which parses the themes JSON into the shared themes list under a lock; wallpapers
 * are read synchronously on the main thread. Each text change rebuilds filteredThemes or
 * filteredWallpapers by case-insensitive substring match against tags and refreshes the list, or
 * shows the tag panel again when the text is empty.
 */
package com.welrovan.theme.store

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import decorator.DelayedTask
import app.feed.ActionClickListener
import app.launcher.ui.ClickRouter
import app.binding.ThemeSearchBinding
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.util.FlowLayout
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import util.CollectionUtils
import org.json.JSONArray
import org.json.JSONObject
import store.ui.LatestThemeAdapter
import store.ui.WallpaperFeedAdapter
import theme.data.ThemeDataBean
import theme.data.WallpaperItem3
import wallpaper.WallpaperConfigLoader
import app.widget2.ErrorLogger

class ThemeSearchMainActivity : ToolbarActivity(), TextWatcher, CoroutineScope {
    /**
     * MainScope runs on the main dispatcher; the activity exposes it as its own CoroutineScope so
     * jobs started by launch belong to it until onDestroy cancels the scope.
     */
    private val coroutineContextHolder = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineContextHolder.coroutineContext

    /**
     * Every value other than "theme" selects the wallpaper behaviour in both onCreate and
     * afterTextChanged.
     */
    private lateinit var tab: String
    lateinit var binding: ThemeSearchBinding

    var itemListPadding = 0
    /**
     * Rebuilt on each text change from themes; loadThemes also clears it on the UI thread when
     * loading starts.
     */
    val filteredThemes = ArrayList<ThemeDataBean>()
    /**
     * Filled from the IO thread by loadThemes and read on the main thread, so both the adding and
     * the copy taken for filtering lock the list itself.
     */
    private val themes = ArrayList<ThemeDataBean>()

    /**
     * Filled once in onCreate for the wallpaper tab and afterwards only read, always on the main
     * thread.
     */
    private val wallpapers = ArrayList<WallpaperItem3>()
    private val themeAdapter = LatestThemeAdapter(this)
    private val wallpaperAdapter = WallpaperFeedAdapter(this)
    val filteredWallpapers = ArrayList<WallpaperItem3>()

    /**
     * Lateinit so a failed parse leaves them uninitialized; onCreate checks isInitialized and
     * passes null instead, which hides that layout.
     */
    private lateinit var mLabelStyle: ArrayList<String>
    private lateinit var mLabelShape: ArrayList<String>
    private lateinit var mLabelColor: ArrayList<String>
    private lateinit var mLabelLife: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.theme_lib_search_layout)
        // A missing extra falls back to the theme tab.
        tab = intent.getStringExtra("extra_tab") ?: "theme"


        itemListPadding = resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()

        binding.backButton.setOnClickListener(ClickRouter(this, 18))

        binding.clearButton.setOnClickListener(DelayedTask(this, 21))

        // 初始化主题列表数据
        launch(Dispatchers.IO) {
            // Runs for either tab, although only the theme tab filters the loaded list; text typed
            // before it finishes matches only themes added so far, and the results are not
            // refreshed when loading ends.
            loadThemes(this@ThemeSearchMainActivity)
        }

        binding.inputEdit.addTextChangedListener(this)

        if (tab != "theme") {
            var themeReccParams: String? = null
            try {
                // Any exception leaves the string null, which skips all label setup but still
                // loads wallpapers and attaches the adapter.
                themeReccParams = WpaperConfigService.getTagsJson()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (themeReccParams != null) {
                var styles2List: ArrayList<String>? = null
                var shapes2List: ArrayList<String>? = null
                var colors2List: ArrayList<String>? = null
                var lives2List: ArrayList<String>? = null
                var others2List: ArrayList<String>? = null

                try {
                    // Each array feeds the layout whose title is set after its addLabels call:
                    // "category" fills the style layout, "Style" the shape layout, "Color" the
                    // color layout, "Festival" the life layout and "Other" the other layout. All
                    // five arrays are fetched before any list is assigned, so a missing key leaves
                    // all five null and every layout hidden.
                    val data = JSONObject(themeReccParams)
                    val d: JSONObject = data.getJSONObject("data")
                    val categoryArray = d.getJSONArray("category")
                    val labelStyles2 = d.getJSONArray("Style")
                    val labelShapes2 = d.getJSONArray("Color")
                    val labelColors2 = d.getJSONArray("Festival")
                    val labelLives2 = d.getJSONArray("Other")

                    styles2List = categoryArray.toStringList()
                    shapes2List = labelStyles2.toStringList()
                    colors2List = labelShapes2.toStringList()
                    lives2List = labelColors2.toStringList()
                    others2List = labelLives2.toStringList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                addLabels(styles2List, binding.popFilterStyleFl)

                binding.popFilterStyleTitle.text = getString(R.string.category_title)

                addLabels(shapes2List, binding.popFilterShapeFl)

                binding.popFilterShapeTitle.text = "Style"

                // The color layout keeps the title from the layout file; only the other four
                // titles are set here.
                addLabels(colors2List, binding.popFilterColorFl)

                addLabels(lives2List, binding.popFilterLifeFl)

                binding.popFilterLifeTitle.text = "Festival"

                addLabels(others2List, binding.popFilterOtherFl)

                binding.popFilterOtherTitle.text = "Other"

            }

            // The wallpapers searched are those of the store's stored wallpaper list.
            WallpaperConfigLoader.readConfig()?.let { wallpapers.addAll(WallpaperConfigLoader.parseWallpapers(it)) }

            // The wallpaper adapter supplies its own layout manager and a header decoration.
            binding.resultList.adapter = wallpaperAdapter
            binding.resultList.layoutManager = wallpaperAdapter.layoutManager
            binding.resultList.addItemDecoration(wallpaperAdapter.headerAdapter)
        } else {
            var themeReccParams: String? = null
            try {
                // A null result skips the labels entirely, leaving all five layouts, the other
                // layout included, as the layout file defines them.
                themeReccParams = ThemeConfigService.getTagsJson()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (themeReccParams != null) {
                try {
                    val data = JSONObject(themeReccParams)
                    val d: JSONObject = data.getJSONObject("data")
                    val labelStyles2 = d.getJSONArray("Style")
                    val labelShapes2 = d.getJSONArray("Shape")
                    val labelColors2 = d.getJSONArray("Color")
                    val labelLives2 = d.getJSONArray("Life")

                    // All four arrays are fetched before any list is assigned, so a missing key
                    // leaves every list uninitialized and every layout hidden.
                    mLabelStyle = labelStyles2.toStringList()
                    mLabelShape = labelShapes2.toStringList()
                    mLabelColor = labelColors2.toStringList()
                    mLabelLife = labelLives2.toStringList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                addLabels(if (::mLabelStyle.isInitialized) mLabelStyle else null, binding.popFilterStyleFl)
                addLabels(if (::mLabelShape.isInitialized) mLabelShape else null, binding.popFilterShapeFl)
                addLabels(if (::mLabelColor.isInitialized) mLabelColor else null, binding.popFilterColorFl)
                addLabels(if (::mLabelLife.isInitialized) mLabelLife else null, binding.popFilterLifeFl)

                // The theme tags have no fifth group, so the other layout is hidden.
                binding.popFilterOtherFl.visibility = View.GONE
            }

            binding.resultList.adapter = themeAdapter
            binding.resultList.layoutManager = themeAdapter.layoutManager

            binding.resultList.addItemDecoration(themeAdapter.decorationAdapter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineContextHolder.cancel()
    }

    /**
     * Builds one animated, clickable TextView chip per string in the given layout, or hides the
     * layout when the list is null. An empty list leaves the layout visible but empty.
     * removeAllViews first makes a repeated call replace the chips rather than append to them.
     */
    fun addLabels(custom2List: ArrayList<String>?, flowLayout: FlowLayout) {
        if (custom2List == null) {
            flowLayout.visibility = View.GONE
            return
        }
        val tagPaddingX = resources.getDimension(R.dimen.new_theme_label_padding_left).toInt()
        val tagPaddingY = resources.getDimension(R.dimen.new_theme_label_padding_top).toInt()
        val padding =
            resources.getDimension(R.dimen.new_theme_label_margins).toInt()
        // One LayoutParams instance is given to every chip; margins go only on the right and
        // bottom, giving gaps to the next chip and the next row.
        val layoutParamsChild = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParamsChild.setMargins(0, 0, padding, padding)
        flowLayout.removeAllViews()
        for (i in custom2List.indices) {
            val tagView = TextView(this)
            tagView.textSize = 14f
            tagView.text = custom2List[i]
            // At most 10 ems wide on a single line, so long tags do not wrap.
            tagView.maxEms = 10
            tagView.setSingleLine()
            tagView.setTextColor(Color.rgb(66, 66, 66))
            tagView.setPadding(tagPaddingX, tagPaddingY, tagPaddingX, tagPaddingY)

            tagView.layoutParams = layoutParamsChild

            // The background is chosen by comparing the layout to four of the binding's layouts;
            // the other layout matches none, so its chips get no background.
            if (flowLayout == binding.popFilterStyleFl) {
                tagView.setBackgroundResource(R.drawable.theme_search_tag_style_bg)
            } else if (flowLayout == binding.popFilterShapeFl) {
                tagView.setBackgroundResource(R.drawable.theme_search_tag_shape_bg)
            } else if (flowLayout == binding.popFilterColorFl) {
                tagView.setBackgroundResource(R.drawable.theme_search_tag_color_bg)
            } else if (flowLayout == binding.popFilterLifeFl) {
                tagView.setBackgroundResource(R.drawable.theme_search_tag_life_bg)
            }

            // Three values give evenly spaced keyframes, so the chip scales from 0 to full size in
            // the first half of the duration and holds for the second half.
            val animX = ObjectAnimator.ofFloat(
                tagView,
                "scaleX",
                0f,
                1f,
                1f
            )
            val animY =
                ObjectAnimator.ofFloat(
                    tagView,
                    "scaleY",
                    0f,
                    1f,
                    1f
                )
            val animSet = AnimatorSet()
            animSet.play(animX).with(animY)
            // Later chips take longer: index 0 runs 600 ms and index 3 runs 3 * 80 + 600 = 840 ms,
            // so chips reach full size one after another.
            animSet.duration = i * 80L + 600
            animSet.start()
            tagView.setOnClickListener(ActionClickListener(11, this, tagView))

            flowLayout.addView(tagView)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
    override fun afterTextChanged(s: Editable) {
        // Both result lists are cleared first, so an empty query leaves nothing to show and the
        // other tab's list stays empty.
        filteredThemes.clear()
        filteredWallpapers.clear()
        if (s.isEmpty()) {
            binding.tagPanel.visibility = View.VISIBLE
            binding.clearButton.visibility = View.GONE

            binding.resultList.visibility = View.GONE
        } else {
            if (tab == "theme") {
                val filteredList  = arrayListOf<ThemeDataBean>()
                // The list is copied under the lock because loadThemes may still be adding themes
                // on the IO thread; the match runs on the copy.
                synchronized(themes) { themes.toList() }.forEach { bean ->
                    for (element in bean.themeExtras) {
                        val tag: String = element
                        // Case-insensitive substring test against every tag in themeExtras; for
                        // input "car", a theme tagged "Cartoon" matches, and break adds it once
                        // even if several tags match.
                        if (tag.contains(s, true)) {
                            filteredList.add(bean)
                            break
                        }
                    }
                }
                filteredThemes.addAll(filteredList)

                binding.resultList.visibility = View.VISIBLE
                binding.tagPanel.visibility = View.GONE

                binding.clearButton.visibility = View.VISIBLE
            } else {
                val filteredList = arrayListOf<WallpaperItem3>()
                // No lock here, since wallpapers is only touched on the main thread.
                wallpapers.toList().forEach { bean ->
                    for (element in bean.tags) {
                        val tag: String = element
                        if (tag.contains(s, true)) {
                            filteredList.add(bean)
                            break
                        }
                    }
                }
                filteredWallpapers.addAll(filteredList)

                binding.tagPanel.visibility = View.GONE
                binding.resultList.visibility = View.VISIBLE

                binding.clearButton.visibility = View.VISIBLE
            }
        }
        // Refreshes whichever adapter onCreate attached; the null-safe call covers a list with no
        // adapter.
        binding.resultList.adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Called on an IO coroutine; parses the themes JSON into activity.themes, keeping only
         * entries that pass the file and category test below. Returns early when there is no JSON
         * string or no "themes" array, while a malformed string makes the JSONObject constructor
         * throw. Each entry must be a JSON object, otherwise the cast throws.
         */
        fun loadThemes(activity: ThemeSearchMainActivity) {
            // Posted to the UI thread because filteredThemes is otherwise touched only there.
            activity.runOnUiThread { activity.filteredThemes.clear() }

            val params: String = ThemeConfigService.getThemesJson() ?: return
            val data = JSONObject(params)

            val themeReccList: JSONArray? = data.optJSONArray("themes")

            if (themeReccList == null) {
                return
            }

            var size = themeReccList.length()
            for (i in 0 until size) {
                val theme: JSONObject = themeReccList.get(i) as JSONObject

                val themeDataBean = ThemeDataBean()
                themeDataBean.themeName = theme.optString("theme_name")
                themeDataBean.imgFilePath = ErrorLogger.themeDir
                themeDataBean.themeId = theme.optInt("theme_id")
                themeDataBean.themeLikeNum = theme.optInt("theme_like")
                themeDataBean.zipSize = theme.optDouble("zip_size")
                // A prime_tag of 1 sets isSelected; a missing or other value clears it.
                themeDataBean.isSelected = theme.optInt("prime_tag") == 1

                var themePreview = theme.optJSONArray("theme_preview")
                if (null != themePreview) {
                    for (j in 0 until themePreview.length()) {
                        themePreview.getString(j).let {
                            themeDataBean.themePreview.add(
                                Uri.encode(
                                    it,
                                    "-![.:/,%?&=]"
                                )
                            )
                        }
                    }
                }

                themePreview = theme.optJSONArray("theme_preview_9-19")
                if (null != themePreview) {
                    for (j in 0 until themePreview.length()) {
                        themePreview.getString(j).let {
                            themeDataBean.themeLabels.add(
                                Uri.encode(
                                    it,
                                    "-![.:/,%?&=]"
                                )
                            )
                        }
                    }
                }
                // The cover image prefers the first theme_preview_9-19 entry and falls back to the
                // first theme_preview entry; with neither, imgUrl keeps its default.
                if (CollectionUtils.isNotEmpty(themeDataBean.themeLabels)) {
                    themeDataBean.imgUrl = themeDataBean.themeLabels.get(0)
                } else if (CollectionUtils.isNotEmpty(themeDataBean.themePreview)) {
                    themeDataBean.imgUrl = themeDataBean.themePreview.get(0)
                }

                // tag_category and category_name together form themeExtras, the tags that
                // afterTextChanged searches.
                var array = theme.optJSONArray("tag_category")
                if (null != array) {
                    for (j in 0 until array.length()) {
                        themeDataBean.themeExtras.add(array.get(j) as String)
                    }
                }

                array = theme.optJSONArray("category_name")
                if (null != array) {
                    for (j in 0 until array.length()) {
                        themeDataBean.themeExtras.add(array.get(j) as String)

                        // The first category name sets categoryName, which the "latest" test below
                        // compares.
                        if (j == 0) {
                            themeDataBean.categoryName = array.get(j) as String
                        }
                    }
                }

                themeDataBean.imgZipUrl = (
                    Uri.encode(
                        theme.optString("zip_url"),
                        "-![.:/,%?&=]"
                    )
                )
                themeDataBean.isNewStyleTheme = true
                themeDataBean.themePackageName =
                    "com.welrovan.theme." + themeDataBean.themeName
                // Stripping the prefix again yields themeName itself, e.g. "Ocean" becomes
                // "com.welrovan.theme.Ocean" and back to "Ocean"; the file path is imgFilePath
                // followed directly by that name, with no separator added.
                var themeName = themeDataBean.themePackageName.substring("com.welrovan.theme.".length)
                val fileName =
                    themeDataBean.imgFilePath + themeName
                var f = File(fileName)

                // A theme is kept only if its file does not exist and its category is "latest",
                // in any case.
                if (!f.exists()) {
                    if (themeDataBean.categoryName.equals("latest", true)) {
                        synchronized(activity.themes) {
                            activity.themes.add(themeDataBean)
                        }
                    }
                }
            }
            activity.themes.size
        }

        val zeroValue = 0

        /**
         * Converts each element with getString, keeping order; an element that cannot be read
         * throws JSONException, which the callers in onCreate catch.
         */
        private fun JSONArray.toStringList(): ArrayList<String> {
            val customList = arrayListOf<String>()
            for (i in 0 until length()) {
                customList.add(getString(i))
            }

            return customList
        }
    }
}
