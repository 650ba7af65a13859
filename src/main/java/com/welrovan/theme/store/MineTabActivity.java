/*
 * Shows the user's own content in a four-page ViewPager: current theme, wallpapers, live
 * wallpapers and icon packs, with tabs 0 to 3 in the same order. Each custom page view is told the
 * current theme, created with the saved state, and receives forwarded lifecycle calls. onResume
 * refreshes the theme and icon pack pages when the applied theme has changed. A not-exported
 * receiver listens for theme install and uninstall, download-and-apply, and mine or favorite data
 * changes while the activity lives.
 */
package com.welrovan.theme.store;

import app.receiver.ActionReceiver;
import app.iconpack.AppInitializer;
import app.ralrorel.Analytics;
import store.MineTabListener;
import store.MineTabPressListener;
import store.ui.PreviewPagerAdapter;

import com.welrovan.theme.ThemeHelper;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@Deprecated
public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public final ArrayList<View> pages = new ArrayList<>();
    public ThemeTab tabLayout;
    public ViewPager viewPager;
    public TabView themeView;
    public MineIconPackView iconPackView;
    public MineWallpaperView wallpaperView;
    public MineWallpaperRecyclerView liveRecycler;
    public View liveView;
    /**
     * Checked and cleared in onStart; when set, the next start refreshes the theme and icon pack
     * pages once.
     */
    public boolean needsRefresh;
    /**
     * Index into pages of the visible page; selectPage compares against it to skip redundant
     * moves.
     */
    public int currentPage;
    /**
     * Theme name seen at the last create or theme-changing resume, used by onResume to detect a
     * theme change made elsewhere.
     */
    public String lastThemeName;
    public ActionReceiver updateReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppInitializer.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_tab_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String themeName = ThemeHelper.getCurrentTheme(this);
        lastThemeName = themeName;
        themeView = (TabView) LayoutInflater.from(this).inflate(R.layout.mine_theme_container, null);
        themeView.setCurrentTheme(themeName);
        themeView.create(savedInstanceState);
        iconPackView = new MineIconPackView(this);
        iconPackView.setCurrentTheme(themeName);
        iconPackView.create(savedInstanceState);
        wallpaperView = new MineWallpaperView(this, null);
        wallpaperView.create(savedInstanceState);

        liveView = LayoutInflater.from(this).inflate(R.layout.mine_live_wallpaper_view, null);
        liveRecycler = (MineWallpaperRecyclerView) liveView.findViewById(R.id.mine_wallpaper_recycle_view);
        // The recycler flags are set before init so that setup runs with them.
        liveRecycler.changeItemBgColor = true;
        liveRecycler.gridRow = true;
        liveRecycler.randomSort = true;
        liveRecycler.init();

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        tabLayout = findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.viewpage);

        // Page order fixes the indexes the tabs below use: theme 0, wallpaper 1, live 2 and icon
        // pack 3.
        pages.add(themeView);
        pages.add(wallpaperView);
        if (liveView != null)
            pages.add(liveView);
        pages.add(iconPackView);

        tabLayout.addTab(0, getString(R.string.play_wallpaper_tab_theme), new MineTabListener(this, 0));
        tabLayout.addTab(1, this.getString(R.string.play_wallpaper_tab_wallpaper), new MineTabPressListener(this, 0));

        if (liveView != null)
            tabLayout.addTab(2, this.getString(R.string.play_wallpaper_tab_live), new MineTabListener(this, 1));
        tabLayout.addTab(3, this.getString(R.string.play_wallpaper_tab_iconpack), new MineTabPressListener(this, 1));

        // A value of 3 opens on the icon pack page, found with indexOf so it follows the page
        // list. Any other value, or no extra, opens the theme page.
        if (getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0) == 3) {
            currentPage = pages.indexOf(iconPackView);
        } else {
            currentPage = 0;
        }
        viewPager.setAdapter(new PreviewPagerAdapter(pages));
        viewPager.setCurrentItem(currentPage);
        // The tab highlight and stored position are set by hand because the page change listener
        // is added only afterwards, so it is not told about this first page.
        tabLayout.updateTabColors(currentPage);
        tabLayout.currentPosition = currentPage;
        viewPager.addOnPageChangeListener(this);
        tabLayout.attachPager(viewPager);

        this.updateReceiver = new ActionReceiver(this, 11);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("action_download_and_apply_theme");
        filter.addAction("action_mine_data_change");
        filter.addAction("action_favorite_data_change");
        try {
            // A registration failure is only logged, and the activity goes on without receiving
            // these broadcasts.
            ContextCompat.registerReceiver(this, this.updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (themeView != null) {
            themeView.destroy();
        }
        MineIconPackView mineIconPackView = iconPackView;
        if (mineIconPackView != null) {
            mineIconPackView.destroy();
        }
        MineWallpaperView mineWallpaperView = wallpaperView;
        if (mineWallpaperView != null) {
            mineWallpaperView.destroy();
        }
        unregisterReceiver(updateReceiver);
        Analytics.release(this);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Does nothing when the page is already current or the pager is missing. currentPage is
     * updated before setCurrentItem, so if that call reports the page through onPageSelected and
     * comes back here, the equal index ends the cycle.
     */
    public final void selectPage(int page) {
        if (currentPage != page) {
            if (viewPager != null) {
                currentPage = page;
                viewPager.setCurrentItem(page);
                tabLayout.updateTabColors(currentPage);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The same result is forwarded to both the theme and wallpaper pages, whatever the request
        // code.
        themeView.handleActivityResult(requestCode, resultCode, data);
        iconPackView.getClass();
        wallpaperView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (themeView != null) {
            themeView.getClass();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the theme and icon pack pages are refreshed, and only when the applied theme
        // differs from lastThemeName. TextUtils.equals treats two nulls as equal, so a theme that
        // stays unknown causes no refresh.
        if (themeView != null) {
            String themeName = ThemeHelper.getCurrentTheme(this);
            if (!TextUtils.equals(lastThemeName, themeName)) {
                lastThemeName = themeName;
                themeView.setCurrentTheme(themeName);
                themeView.refresh();
                if (iconPackView != null) {
                    iconPackView.setCurrentTheme(themeName);
                    iconPackView.refresh();
                }
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (themeView != null) {
            // The start call here pairs with stop in onStop, so the theme page follows the
            // activity's visibility.
            themeView.start();
        }

        if (needsRefresh) {
            themeView.refresh();
            iconPackView.refresh();
            wallpaperView.getClass();
            // Cleared after one refresh, so later starts do not refresh again until the flag is
            // set anew.
            needsRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (themeView != null) {
            themeView.stop();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Swipes go through selectPage so that currentPage and the tab colours follow the pager.
        selectPage(position);
    }

}
