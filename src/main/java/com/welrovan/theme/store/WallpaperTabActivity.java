/*
 * Builds the two pages in code and adds them in the order of the tab indices, latest at 0 and
 * categories at 1. The pager shows the pages through PreviewPagerAdapter. Tab taps and pager
 * swipes both go through selectPage, which keeps currentPage, the static tabIndex, the pager and
 * the tab colours in step.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.model.s10.launcher.R;

import java.util.ArrayList;

import store.ui.PreviewPagerAdapter;

/**
 * The wallpaper store: a latest page and a category page under two tabs. tabIndex is the tab it last
 * showed; isRefreshing is set while both pages reload after the online wallpaper list changed.
 */
public class WallpaperTabActivity extends Activity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so a new instance of this screen opens on the tab last chosen in the same process.
     */
    public static int tabIndex;

    public ThemeTab tabLayout;
    public ViewPager viewPager;
    public WallpaperLatestView latestView;
    public WallpaperCategoryView categoryView;
    public final ArrayList<Object> pages = new ArrayList<>();
    public int currentPage;
    public boolean isRefreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_tab_activity);
        latestView = new WallpaperLatestView(this, null);
        // Each page is initialised before it goes into the pager.
        latestView.initView(savedInstanceState);
        categoryView = new WallpaperCategoryView(this);
        categoryView.initView(savedInstanceState);
        tabLayout = findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.viewpage);
        pages.add(latestView);
        tabLayout.addTab(0, getString(R.string.theme_latest), rippleView -> selectPage(0));
        pages.add(categoryView);
        tabLayout.addTab(1, getString(R.string.play_wallpaper_tab_categories), rippleView -> selectPage(1));
        // Clamps the remembered tab into range: 5 gives 1 and -1 gives 0.
        currentPage = Math.max(0, Math.min(tabIndex, 1));
        viewPager.setAdapter(new PreviewPagerAdapter(pages));
        viewPager.setCurrentItem(currentPage);
        tabLayout.updateTabColors(currentPage);
        // The listener is added after the first setCurrentItem, so start-up neither runs
        // selectPage nor refreshes the latest page.
        viewPager.addOnPageChangeListener(this);
        tabLayout.attachPager(viewPager);
    }

    /** Shows page (0 latest, 1 categories); the latest page is rebound each time it is chosen. */
    public void selectPage(int page) {
        // Skips work when the page is already current; a tab tap's setCurrentItem fires
        // onPageSelected, which then returns here with the same page.
        if (currentPage != page && viewPager != null) {
            currentPage = page;
            tabIndex = page;
            viewPager.setCurrentItem(page);
            tabLayout.updateTabColors(page);
        }
        // Sits outside the check above, so the latest page is rebound even when it was already
        // showing.
        if (page == 0 && latestView != null) {
            latestView.refresh();
        }
    }

    public void switchTab(int page) {
        selectPage(page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (latestView != null) {
            // Empties the latest page's list when the screen goes away.
            latestView.release();
        }
    }
}
