/*
 * Builds a two-column staggered grid of the store themes whose first category is "Latest", parsed
 * from the JSON returned by ThemeConfigService.loadConfig. parseThemes turns each JSON entry into
 * a ThemeDataBean and keeps the "Latest" ones in themeList. It then calls sortThemes, which
 * reorders the list by a saved preference and notifies the adapter. refresh creates the adapter
 * and grid only while isLoaded is true and then clears the flag. loadThemes may show a progress
 * dialog and post a delayed task before reparsing. release clears the list and the flag, after
 * which refresh does nothing.
 */
package com.welrovan.theme.store

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import beans.ThemeDataBean
import color.HueComparator
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.config.ThemeConfigService
import com.model.s10.launcher.R
import app.iconpack.LauncherDataHolder
import app.widget2.ErrorLogger
import org.json.JSONObject
import app.sort.SortComparator
import app.ticker.DelayedUpdateTask
import store.ui.ThemeListAdapter
import utils.CollectionUtils
import java.io.File

open class ThemeLatestView : TabView {
    @JvmField val activity: Activity
    /**
     * Stays null until the first parseThemes. After that the same instance is cleared and
     * refilled, and refresh passes it to each new adapter.
     */
    @JvmField var themeList: ArrayList<ThemeDataBean>? = null
    /**
     * Assigned only in loadThemes and never reset to null, so the dialog is shown at most once per
     * view. parseThemes dismisses it when the config loads or fails.
     */
    @JvmField var progressDialog: LauncherDataHolder? = null
    /**
     * Starts true. refresh and release both set it to false, so the adapter and grid are built at
     * most once.
     */
    var isLoaded = true
    var adapter: ThemeListAdapter? = null

    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView

    /**
     * Never reset, so positions keep growing across parses. For example, two parses of three kept
     * themes give positions 0–2 and then 3–5. Themes skipped for lacking categories take no
     * position.
     */
    var itemIndex = 0
    /**
     * Handler() binds to the looper of the thread that constructs the view.
     */
    @JvmField val handler = Handler()

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The cast throws when the context is null or is not an Activity, so this view can only be
        // inflated from an Activity.
        activity = context as Activity
        LayoutInflater.from(activity).inflate(R.layout.theme_latest_view, this, true)
    }

    override fun initView(bundle: Bundle?) {
        recyclerView = findViewById<View>(R.id.rv) as androidx.recyclerview.widget.RecyclerView
    }

    /**
     * After this, refresh is a no-op because isLoaded is false. themeList stays allocated but
     * empty.
     */
    override fun release() {
        isLoaded = false
        if (themeList != null) themeList!!.clear()
        if (adapter != null) adapter!!.release()
    }

    override fun refresh() {
        if (isLoaded) {
            parseThemes()
            // The old adapter is released before a new one replaces it, so two never stay active
            // together.
            if (adapter != null) adapter!!.release()
            adapter = ThemeListAdapter(activity, themeList)
            adapter!!.lowPriority = true
            // Two vertical spans, with no gap handling.
            val staggeredGridLayoutManager = androidx.recyclerview.widget.StaggeredGridLayoutManager(2, androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL)
            staggeredGridLayoutManager.gapStrategy = androidx.recyclerview.widget.StaggeredGridLayoutManager.GAP_HANDLING_NONE
            recyclerView.layoutManager = staggeredGridLayoutManager
            recyclerView.addItemDecoration(adapter!!.spacingDecoration)
            recyclerView.adapter = adapter
            isLoaded = false
        }
    }

    override fun onDetach() {}
    override fun loadThemes() {
        // themeList!! requires that parseThemes or refresh has already run, or it throws. The
        // dialog branch runs only before any dialog exists and while the list is empty.
        if (progressDialog == null && themeList!!.size == 0) {
            if (!ThemeHelper.isNetworkAvailable(activity)) {
                Toast.makeText(activity, "Network is not available, please check", Toast.LENGTH_SHORT).show()
            } else {
                progressDialog = LauncherDataHolder(activity).apply {
                    setProgressStyle(0)
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    show()
                }
                // DelayedUpdateTask(this, 4) runs 5000 ms later on this handler's thread.
                handler.postDelayed(DelayedUpdateTask(this, 4), 5000)
            }
        }
        // Reparses whether or not the network check passed. loadConfig runs on the thread that
        // called loadThemes.
        parseThemes()
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    /**
     * Clears themeList first, so an exception in any step below leaves it empty. Beans are
     * collected in bigShowList and copied into themeList only after the whole array parses.
     */
    fun parseThemes() {
        if (themeList != null) {
            themeList!!.clear()
        } else {
            themeList = ArrayList()
        }
        var config: String? = null
        // A config load failure is reported and leaves the list empty.
        try {
            config = ThemeConfigService.loadConfig()
        } catch (e: Exception) {
            e.printStackTrace()
            if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
            Toast.makeText(activity, "Failed to load themes, please try again", Toast.LENGTH_SHORT).show()
        }
        if (config != null) {
            // The dialog is dismissed before parsing starts, so a JSON error after this point
            // fails with no message shown.
            if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
            val bigShowList = ArrayList<ThemeDataBean>()
            try {
                val themeArr = JSONObject(config).getJSONArray("themes")
                for (i in 0 until themeArr.length()) {
                    val theme = themeArr.getJSONObject(i)
                    val dataBean = ThemeDataBean()
                    // These are the bean's own lists, taken by reference and filled in place
                    // below.
                    val tags = dataBean.themeExtras
                    val catNames = dataBean.categoryNames
                    val previews = dataBean.themePreview
                    val previewsNew = dataBean.themeLabels
                    dataBean.themeName = theme.optString("theme_name")
                    dataBean.imgFilePath = ErrorLogger.themeDir
                    dataBean.themeId = theme.optInt("theme_id")
                    dataBean.themeLikeNum = theme.optInt("theme_like")
                    // optDouble gives NaN when zip_size is missing or not numeric, and the detail
                    // screen would then show "NaNM".
                    dataBean.zipSize = theme.optDouble("zip_size")
                    // prime_tag 1 marks a theme selected. Under the package
                    // "com.welrovan.os.launcher", every theme is selected.
                    dataBean.isSelected = theme.optInt("prime_tag") == 1
                    if ("com.welrovan.os.launcher" == context.packageName) {
                        dataBean.isSelected = true
                    }
                    previews.clear()
                    val previewArr = theme.optJSONArray("theme_preview")
                    if (previewArr != null) {
                        for (j in 0 until previewArr.length()) {
                            val preview = previewArr.getString(j)
                            val appTheme = ThemeHelper.themeVersion
                            // Characters in the allowed set stay as they are and all others are
                            // percent-encoded. A space becomes %20. '%' is allowed, so existing
                            // escapes are not encoded twice.
                            previews.add(Uri.encode(preview, "-![.:/,%?&=]"))
                        }
                    }
                    val previewArrNew = theme.optJSONArray("theme_preview_9-19")
                    // The "theme_preview_9-19" list replaces themeLabels only when it has at least
                    // one entry.
                    if (previewArrNew != null && previewArrNew.length() > 0) {
                        previewsNew.clear()
                        for (j in 0 until previewArrNew.length()) {
                            val preview = previewArrNew.getString(j)
                            val appTheme = ThemeHelper.themeVersion
                            previewsNew.add(Uri.encode(preview, "-![.:/,%?&=]"))
                        }
                    }
                    // imgUrl takes the first new-style preview if there is one, otherwise the
                    // first plain preview. With neither, it keeps the bean's default.
                    if (CollectionUtils.isNotEmpty(previewsNew)) {
                        dataBean.imgUrl = previewsNew[0]
                    } else if (CollectionUtils.isNotEmpty(previews)) {
                        dataBean.imgUrl = previews[0]
                    }
                    catNames.clear()
                    val catArr = theme.optJSONArray("category_name")
                    if (catArr == null || catArr.length() == 0) continue
                    for (j in 0 until catArr.length()) {
                        catNames.add(catArr.getString(j))
                    }
                    // A theme with a missing or empty category_name array is skipped above.
                    dataBean.categoryName = catNames[0]
                    tags.clear()
                    // getJSONArray throws when tag_category is missing. That aborts the whole
                    // parse, not just this theme, and leaves themeList empty.
                    val extrasArr = theme.getJSONArray("tag_category")
                    for (j in 0 until extrasArr.length()) {
                        tags.add(extrasArr.getString(j))
                    }
                    val zipUrl = theme.optString("zip_url")
                    val appTheme = ThemeHelper.themeVersion
                    dataBean.imgZipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]")
                    dataBean.isNewStyleTheme = true
                    dataBean.themePackageName = "com.welrovan.theme." + dataBean.themeName
                    // Stripping the prefix gives back themeName, e.g. "Neon" becomes
                    // "com.welrovan.theme.Neon" and then "Neon". It is appended to imgFilePath
                    // with no separator added.
                    val iconSuffix = dataBean.themePackageName.substring("com.welrovan.theme.".length)
                    val iconPath = dataBean.imgFilePath + iconSuffix
                    val iconPackFile = File(iconPath)
                    // isTestTheme is set only when a file exists at that path. It is never cleared
                    // here.
                    if (iconPackFile.exists()) {
                        dataBean.isTestTheme = true
                    }
                    dataBean.position = itemIndex++
                    bigShowList.add(dataBean)
                }
                // Only the first category is tested, case-insensitively, so "latest" or "LATEST"
                // also match.
                for (bigShow in bigShowList) {
                    if (bigShow.categoryName.equals("Latest", ignoreCase = true)) {
                        themeList!!.add(bigShow)
                    }
                }
                sortThemes()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The "theme_latest_sort" preference in "store_pref_file" selects the order, defaulting to 0.
     * Mode 1 shuffles everything, and mode 2 sorts with SortComparator(11). Any other value leaves
     * the parsed order unchanged.
     */
    fun sortThemes() {
        if (CollectionUtils.isNotEmpty(themeList)) {
            val sortMode = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", 0)
            if (sortMode == 0) {
                // Themes matching a store tab tag or category come first, in random order
                val hotList: MutableList<ThemeDataBean> = java.util.ArrayList()
                // Walking indices in reverse means removing element i does not shift the indices
                // still to be visited.
                for (i in themeList!!.indices.reversed()) {
                    val dataBean = themeList!![i]
                    for (str in KKStoreTabHostActivity.itemList) {
                        // Stops once the theme is in hotList, so a theme matching several tab
                        // items is added and removed only once.
                        if (hotList.contains(dataBean)) break
                        if (dataBean.themeExtras.contains(str)) {
                            hotList.add(dataBean)
                            themeList!!.remove(dataBean)
                        } else {
                            if (dataBean.categoryNames.contains(str)) {
                                hotList.add(dataBean)
                                themeList!!.remove(dataBean)
                            }
                        }
                    }
                }
                java.util.Collections.shuffle(hotList)
                // The themes that did not match are sorted with HueComparator(8) and placed after
                // the shuffled matches.
                java.util.Collections.sort(themeList, HueComparator(8))
                hotList.addAll(themeList!!)
                // The merged order is copied back into the same themeList instance rather than
                // replacing it.
                themeList!!.clear()
                themeList!!.addAll(hotList)
            } else if (sortMode == 1) {
                java.util.Collections.shuffle(themeList)
            } else if (sortMode == 2) {
                java.util.Collections.sort(themeList, SortComparator(11))
            }
        }
        // Runs even when the list is empty, so the grid clears after a failed parse.
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    companion object {
        /** Only read, and not used, by app.dispatch.ClickDispatcher kind 24; no file tells what it holds. */
        const val defaultValue = 0
    }
}
