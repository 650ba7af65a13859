/*
 * Hosts the theme store's two pages, latest themes and categories, in a ViewPager with a ThemeTab
 * strip above it. onCreate initialises the config service, sets the static largeScreen flag and
 * builds the pages and tabs in matching order. It then wires the pager to the tab strip and
 * registers one receiver for install and uninstall broadcasts. selectPage keeps currentPage, the
 * pager and the tab colours in step. onStart refreshes the latest page, and reloads both pages
 * when pendingRefresh is true.
 */
package com.welrovan.theme.store;

import app.dispatch.ClickDispatcher;

import app.receiver.ActionReceiver;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import imageloader.config.DispatchAdapter;

import store.ui.PreviewPagerAdapter;
import store.ui.ActionClickListener;

import app.ui.UiCallbackHandler;

import event.AppUtils;

/**
 * 显示所有的主题，包括最新和分类所有
 */
public class ThemeTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static and only ever set to true, so once one instance sets it, it stays true for later
     * instances in the same process.
     */
    public static boolean largeScreen;
    public ThemeTab tabLayout;
    public ImageView sortIcon;
    public ViewPager viewPager;
    public ThemeCategoryView categoryView;
    /**
     * Pages are added in the same order as the tab ids 0 and 1, so a pager index is also a tab
     * index.
     */
    final public ArrayList pages = new ArrayList();
    public ThemeLatestView latestView;
    public int currentPage;
    public ActionReceiver receiver;
    public boolean pendingRefresh;

    /**
     * The inequality guard stops a loop: setCurrentItem fires onPageSelected, which calls back
     * here with the page that is already current. Page 0 is refreshed whenever it is selected,
     * even if it was already current.
     */
    public final void selectPage(int page) {
        if (this.currentPage != page && this.viewPager != null) {
            this.currentPage = page;
            this.viewPager.setCurrentItem(page);
            this.tabLayout.updateTabColors(this.currentPage);
        }
        if (page == 0 && this.latestView != null) {
            this.latestView.refresh();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (AppUtils.isFinishOnBack) {
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.theme_tab_activity);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Initialised before the views that read the config are created.
        ThemeConfigService.init(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        int width = display.getWidth();
        int height = display.getHeight();
        // screen diagonal in inches
        if ((float) Math.sqrt(height * height + width * width) / densityDpi < 4.1) {
            largeScreen = true;
        }
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        ThemeHelper.applyTheme(this);
        this.latestView = new ThemeLatestView(this, null);
        this.latestView.initView(savedInstanceState);
        this.categoryView = new ThemeCategoryView(this);
        this.categoryView.initView(savedInstanceState);
        this.tabLayout = (ThemeTab) this.findViewById(R.id.indicator_layout);
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpage);
        this.sortIcon = (ImageView) this.findViewById(R.id.theme_sort);
        this.pages.add(this.latestView);
        this.tabLayout.addTab(0, this.getString(R.string.theme_latest), new DispatchAdapter(this, 16));
        this.pages.add(this.categoryView);
        this.tabLayout.addTab(1, this.getString(R.string.theme_categories_tab_name), new UiCallbackHandler(this, 13));
        this.currentPage = 0;
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(this.pages);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(this.currentPage);
        // Tab colours are set by hand for the initial page, because setCurrentItem on a fresh
        // adapter does not go through selectPage.
        this.tabLayout.updateTabColors(this.currentPage);
        this.viewPager.setOnPageChangeListener(this);
        View searchView = this.findViewById(R.id.theme_search);
        if (searchView != null) {
            searchView.setOnClickListener(new ActionClickListener(this, 3));
        }
        if(this.sortIcon != null){
            this.sortIcon.setVisibility(View.GONE);
        }
        // Attaching makes the indicator visible and moves it under the current tab.
        this.tabLayout.attachPager(this.viewPager);
        this.sortIcon.setOnClickListener(new ClickDispatcher(this, 24));
        this.receiver = new ActionReceiver(this, 14);
        // The single unregister in onDestroy removes both filters.
        ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
        MobclickThemeReceiver.recordCreate(this.getApplicationContext(), "themeStoreOnCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.latestView != null) {
            this.latestView.release();
        }

        this.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.selectPage(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The analytics agent's onPause and onResume calls are paired so that session time is
        // recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.latestView != null) {
            this.latestView.refresh();
        }

        // A pending refresh is handled once and then cleared, so later starts only refresh the
        // latest page.
        if (this.pendingRefresh) {
            this.latestView.loadThemes();
            this.categoryView.loadCategories();
            this.pendingRefresh = false;
        }
    }

}
