/*
 * Builds the theme store's tab screen. Depending on feedMode, it fills a pager with either one
 * feed view or the latest and category views and adds a tab for each page, then keeps pager and
 * tab strip in step through onPageSelected and selectTab. On test builds it also shows a spinner
 * of test theme folders, read from saved JSON or a built-in list, and a test-mode switch. onStart
 * refreshes the views and registers a broadcast receiver, onStop unregisters it, and onDestroy
 * releases the views.
 */
package app.feed

import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.action.ActionDispatcher
import app.binding.ThemeTabBinding
import app.coroutine.CoroutineBuilders
import store.ui.PreviewPagerAdapter
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.ThemeCategoryView
import com.welrovan.theme.store.ThemeLatestView
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.fragment.ThemeReceiver
import com.welrovan.theme.store.view.ThemeFeedView
import com.lib.request.Request
import com.model.s10.launcher.R
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ThemeTabFragment2 : BaseFragment(), ViewPager.OnPageChangeListener {
    private var categoryView: ThemeCategoryView? = null
    lateinit var binding: ThemeTabBinding
    var latestView: ThemeLatestView? = null
    private lateinit var receiver: ThemeReceiver
    private val pages = ArrayList<View>()
    var feedView: ThemeFeedView? = null
    /**
     * Pager position last reported by onPageSelected, or the start tab set in onCreateView.
     */
    private var currentTab = 0

    fun selectTab(tab: Int) {
        // Skips the pager call when the tab already shows; onPageSelected then updates currentTab.
        if (currentTab != tab) {
            binding.viewPager.currentItem = tab
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws early if the fragment is not attached, before the context goes to the config
        // service.
        requireContext()
        // The shared flag is reset on every creation, so the test switch below starts from false.
        testMode = false
        ThemeConfigService.initConfig(context)
        val activityWindow = activity?.window
        activityWindow?.setBackgroundDrawable(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false)
        // Clearing keeps pages from an earlier view creation out of the new adapter.
        pages.clear()
        ThemeHelper.initTheme(context)
        if (feedMode) {
            feedView = ThemeFeedView(requireContext(), null)
        } else {
            latestView = ThemeLatestView(requireContext(), null).also { it.initView(null) }
            categoryView = ThemeCategoryView(requireContext()).also { it.initView(null) }
        }
        if (feedMode) {
            // Feed mode uses tab index 2 for its single page; the default mode uses indices 0 and
            // 1.
            currentTab = 2
            feedView?.let {
                pages.add(it)
                binding.tabs.addTab(2, getString(R.string.theme_latest), ThemeTabListener(this, 1))
            }
            binding.categoryButton.visibility = View.GONE
        } else {
            currentTab = 0
            latestView?.let {
                pages.add(it)
                val tabName = getString(R.string.theme_latest)
                val actionDispatcher = ActionDispatcher(this, 3)
                binding.tabs.addTab(0, tabName, actionDispatcher)
            }
            categoryView?.let {
                pages.add(it)
                val tabName = getString(R.string.theme_categories_tab_name)
                binding.tabs.addTab(1, tabName, ThemeTabListener(this, 0))
            }
            binding.categoryButton.setOnClickListener(ThemeClickListener(this, 0))
        }
        binding.viewPager.adapter = PreviewPagerAdapter(pages)
        binding.viewPager.currentItem = currentTab
        binding.tabs.setCurrentTab(currentTab)
        binding.viewPager.addOnPageChangeListener(this)
        if (requireContext().packageName.endsWith(".test")) {
            binding.spinner.visibility = View.VISIBLE
            val context = requireContext()
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            val jsonConfig = sharedPrefs.getString("test_themes_dir_cfg", "")
            // The ObjectRef lets this method, the download callback and the spinner listener share
            // one folder array, each seeing any reassignment of element.
            val holder = Ref.ObjectRef<Array<String>>()
            holder.element = emptyArray<String>()
            // A saved string that is null or not a JSON object with a theme array throws here,
            // since optJSONArray gives null for a missing key and length() then fails; any failure
            // leads to the fallback below. For example, {"theme":["A","B"]} yields ["A","B"].
            val result = runCatching {
                val list = ArrayList<String>()
                val themeArray = JSONObject(jsonConfig).optJSONArray("theme")
                for (i in 0 until themeArray.length()) {
                    list.add(themeArray.optString(i))
                }
                holder.element = list.toTypedArray()
            }
            // Fall back to the built-in theme folders when the saved config can't be parsed
            if (result.exceptionOrNull() != null) {
                holder.element = arrayOf("Themes", "Themes2", "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes")
            }

            val cacheDir = context.cacheDir
            val testFile = File(cacheDir, "test_theme.json").apply {
                // createNewFile makes a new empty file only when none exists; an existing file is
                // kept as it is.
                createNewFile()
            }
            val url = "https://resources.example/server_resource_update/test/Theme_test_dir_cfg.json"
            val downloadCallback = ThemeConfigDownloadCallback(testFile, context, holder, this)
            Request.downloadFile(context, url, testFile, downloadCallback)

            // The adapter takes the array current at this point, so a later replacement of
            // holder.element does not reach this spinner by itself.
            val adapter = ArrayAdapter(requireContext(), R.layout.lib_theme_test_spinner_item, holder.element)
            binding.spinner.adapter = adapter

            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val testThemeName = prefs.getString("theme_test_theme_name", "Theme1") ?: "Theme1"
            // A saved name not in the list, for example after the fallback, selects the first
            // folder.
            var selection = holder.element.indexOf(testThemeName)
            if (selection < 0) {
                selection = 0
            }
            binding.spinner.setSelection(selection)
            binding.spinner.onItemSelectedListener = DialogLauncher(this, holder)
            binding.testModeSwitch.visibility = View.VISIBLE
            // Shows the companion flag, which onCreate has just set to false.
            binding.testModeSwitch.isChecked = testMode
            binding.testModeSwitch.setOnCheckedChangeListener(TestModeCheckListener(this, context))
        } else {
            binding.testModeSwitch.visibility = View.GONE
        }
        binding.themeSearch.setOnClickListener(ThemeClickListener(this, 1))
        binding.tabs.setViewPager(binding.viewPager)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        latestView?.release()
        feedView?.let { CoroutineBuilders.cancel(it) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentTab = position
        binding.tabs.setCurrentTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onStart() {
        super.onStart()
        latestView?.refresh()
        feedView?.loadData()
        // A new receiver is built on each start and removed on each stop, so broadcasts are
        // handled only while the fragment is started.
        receiver = ThemeReceiver(this)
        val intentFilter = IntentFilter().apply {
            addAction("com.welrovan.themeaction_uninstalled_theme")
            addAction("com.welrovan.themeaction_installed_theme")
            addAction("goto_categories_action")
        }
        try {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver;
            // registration errors are only printed.
            ContextCompat.registerReceiver(requireContext(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // If registration in onStart failed, this throws; the error is caught and printed.
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all instances: reset in onCreate and read by the test switch.
         */
        var testMode = false
    }
}
