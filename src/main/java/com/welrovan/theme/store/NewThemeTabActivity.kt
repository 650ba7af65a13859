package com.welrovan.theme.store

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchClickListener
import app.handler.MessageHandler
import app.task.MultiActionReceiver
import com.model.s10.launcher.R
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.util.FlowLayout
import org.json.JSONObject
import store.ui.RelatedThemesLoader
import store.ui.ThemeListAdapter
import theme.data.ThemeDataBean

/**
 * The online themes with tag filters. The filter button (DispatchClickListener kind 29) opens the
 * popup of the four tag groups of the stored theme tags (Style, Shape, Color, Life); its confirm
 * (FilterApplyListener) keeps each group's chosen tag as an index into that group (selectedStyle,
 * selectedShape, selectedColor, selectedLife) and the chosen tags in selectedTags, shown in the
 * filter bar. Closing the popup (PopupDismissListener) runs tasks.ActivityTask, which keeps in
 * themeItemList the stored themes that carry every chosen tag and tells the handler (what 7:
 * MessageHandler kind 3 shows the list, or the no-data view when nothing matches). A theme
 * downloaded or uninstalled (MultiActionReceiver kind 14) reloads the themes and the tags.
 */
class NewThemeTabActivity : AppCompatActivity() {
    @JvmField var rootView: ViewGroup? = null
    @JvmField var filterBar: View? = null
    @JvmField var mRL_main2: View? = null
    @JvmField var mRL_NoDataShow: View? = null

    @JvmField val styleTags = ArrayList<String>()
    @JvmField val shapeTags = ArrayList<String>()
    @JvmField val colorTags = ArrayList<String>()
    @JvmField val lifeTags = ArrayList<String>()
    @JvmField var selectedStyle: String? = null
    @JvmField var selectedShape: String? = null
    @JvmField var selectedColor: String? = null
    @JvmField var selectedLife: String? = null
    /** The chosen tags, in group order; the filter bar lists them. */
    @JvmField val selectedTags = ArrayList<String>()

    /** Every stored theme, as last read. */
    @JvmField val allThemes = ArrayList<ThemeDataBean>()
    /** The themes shown: those of allThemes that carry every tag of selectedTags. */
    @JvmField val themeItemList = ArrayList<Any>()
    @JvmField var mThemeAdapter: ThemeListAdapter? = null
    /** The filter bar's adapter (one label per chosen tag). */
    @JvmField var adapter: RecyclerView.Adapter<*>? = null
    @JvmField var handler: Handler? = null
    private var receiver: MultiActionReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_theme_tab_activity)
        rootView = findViewById(R.id.root_view)
        filterBar = findViewById(R.id.new_theme_filter_bar)
        mRL_main2 = findViewById(R.id.new_theme_main)
        mRL_NoDataShow = findViewById(R.id.new_theme_no_data)
        handler = MessageHandler(this, 3)

        val filterList = findViewById<RecyclerView>(R.id.new_theme_filter_list)!!
        filterList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = TagAdapter(selectedTags).also { filterList.adapter = it }
        filterBar!!.visibility = View.GONE

        val themeList = findViewById<RecyclerView>(R.id.new_theme_list)!!
        val themeAdapter = ThemeListAdapter(this, themeItemList)
        mThemeAdapter = themeAdapter
        themeList.layoutManager = GridLayoutManager(this, themeAdapter.gridColumns)
        themeList.addItemDecoration(themeAdapter.spacingDecoration)
        themeList.adapter = themeAdapter
        findViewById<View>(R.id.new_theme_filter_button)!!.setOnClickListener(DispatchClickListener(this, 29))

        refreshTabs()
        reloadThemes()
        themeItemList.addAll(allThemes)
        handler!!.sendEmptyMessage(7)

        receiver = MultiActionReceiver(this, 14)
        val filter = IntentFilter("$packageName.action_theme_download_label")
        filter.addAction("com.welrovan.themeaction_uninstalled_theme")
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(receiver)
        } catch (ignored: Exception) {
        }
    }

    /** Reads the stored theme list again into allThemes (left empty when there is none). */
    fun reloadThemes() {
        val json = ThemeConfigService.getConfigJson()
        val themes = ArrayList<ThemeDataBean>()
        if (json != null) {
            try {
                val array = JSONObject(json).optJSONArray("themes")
                for (i in 0 until (array?.length() ?: 0)) {
                    val obj = array!!.optJSONObject(i) ?: continue
                    val theme = RelatedThemesLoader.parse(obj)
                    val tags = obj.optJSONArray("tag_category")
                    for (j in 0 until (tags?.length() ?: 0)) theme.themeExtras.add(tags!!.getString(j))
                    themes.add(theme)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        synchronized(allThemes) {
            allThemes.clear()
            allThemes.addAll(themes)
        }
    }

    /** Reads the four tag groups again from the stored theme tags. */
    fun refreshTabs() {
        val groups = listOf("Style" to styleTags, "Shape" to shapeTags, "Color" to colorTags, "Life" to lifeTags)
        for ((_, list) in groups) list.clear()
        val json = ThemeConfigService.getTagsJson() ?: return
        try {
            val data = JSONObject(json).getJSONObject("data")
            for ((name, list) in groups) {
                val array = data.optJSONArray(name)
                for (i in 0 until (array?.length() ?: 0)) list.add(array!!.getString(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills one group of the filter popup: "all" first, then the group's tags; the tag at index
     * [selected] (or "all" when null) starts chosen.
     */
    fun fillFlowLayout(tags: List<String>, flowLayout: FlowLayout, selected: String?) {
        flowLayout.removeAllViews()
        val all = label(getString(R.string.new_theme_filter_all))
        flowLayout.addView(all)
        var chosen: View = all
        for (i in tags.indices) {
            val view = label(tags[i])
            flowLayout.addView(view)
            if (selected != null && selected == i.toString()) chosen = view
        }
        flowLayout.select(chosen)
    }

    private fun label(text: String): TextView {
        val view = TextView(this)
        view.text = text
        val padding = resources.getDimensionPixelSize(R.dimen.new_theme_label_padding_left)
        view.setPadding(padding, padding / 2, padding, padding / 2)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, 0, padding, padding) }
        return view
    }

    /** The filter bar's labels, one per chosen tag. */
    class TagAdapter(private val tags: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = tags[position]
        }

        override fun getItemCount(): Int = tags.size
    }
}
