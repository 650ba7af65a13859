package com.welrovan.theme.store

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.feed.LiveWallpaperTabFragment
import app.feed.ThemeTabFragment
import app.feed.ThemeTabFragment2
import app.feed.WallpaperTabFragment
import app.iconedit.ui.CheckedChangeHandler
import com.model.s10.launcher.R

/**
 * The store in one screen: a bottom row of tabs (themes, wallpapers, live wallpapers, mine) over one
 * fragment container. CheckedChangeHandler (mode 1) creates each tab's fragment on first choice and
 * hands it to replaceFragment, which hides the shown one and shows (or adds) the chosen one, so a
 * tab keeps its state when the user comes back to it. The tab to open first comes from the extra
 * EXTRA_TAB_STRING ("THEME", "WALLPAPER", "LIVE_WALLPAPER" or "MINE"; themes by default).
 */
class SimpleStoreActivity : AppCompatActivity() {
    @JvmField var currentFragment: Fragment? = null
    @JvmField var themeTabFragment: ThemeTabFragment2? = null
    @JvmField var wallpaperTabFragment: WallpaperTabFragment? = null
    @JvmField var liveWallpaperTabFragment: LiveWallpaperTabFragment? = null
    @JvmField var mineTabFragment: ThemeTabFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_store_activity)
        if (savedInstanceState != null) {
            // Tab fragments restored from saved state are dropped; the tab handler adds fresh ones.
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.fragment }.forEach { restored.remove(it) }
            restored.commitNow()
        }
        val tabs = findViewById<RadioGroup>(R.id.radio_group)!!
        tabs.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        tabs.check(
            when (intent.getStringExtra(EXTRA_TAB_STRING)) {
                "WALLPAPER" -> R.id.wallpaper_tab
                "LIVE_WALLPAPER" -> R.id.live_wallpaper_tab
                "MINE" -> R.id.mine_tab
                else -> R.id.theme_tab
            }
        )
    }

    /** Shows [to] in the fragment container in place of [from] (which stays added, hidden). */
    fun replaceFragment(from: Fragment?, to: Fragment, tag: String) {
        // RadioGroup.check tells its listener twice, the second time before the first add has run.
        if (from === to) return
        val transaction = supportFragmentManager.beginTransaction()
        if (from != null && from !== to && from.isAdded) transaction.hide(from)
        if (to.isAdded) transaction.show(to) else transaction.add(R.id.fragment, to, tag)
        transaction.commitAllowingStateLoss()
        currentFragment = to
    }

    companion object {
        const val EXTRA_TAB_STRING = "EXTRA_TAB_STRING"
    }
}
