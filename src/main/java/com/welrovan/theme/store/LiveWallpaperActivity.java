/*
 * Shows live wallpapers in two pages, a wallpaper grid and a category list, held in a
 * TabPagerAdapter whose page order matches the two tabs added to the tab layout. A background task
 * loads the categories and reports them to a WallpaperCategoryListener. applySort and getSortMode
 * let callers reorder wallpapers by a mode saved in "store_pref_file", and onDestroy clears the
 * static wallpaper cache kept by SearchActivity.
 */
package com.welrovan.theme.store;

import app.sort.SortComparator;
import app.binding.ActivityBinding;
import app.dispatch.DispatchClickListener;
import live.TabPagerAdapter;
import live.WallpaperCategoryLoadTask;
import imageloader.config.DispatchAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.liveeffectlib.category.CategoryRecycleView;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.wallpaper.WallpaperRecyclerView;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

import store.WallpaperCategoryListener;

@Deprecated
public class LiveWallpaperActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public ActivityBinding binding;
    public TabPagerAdapter adapter;
    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;
    public View wallpaperPage;
    public final ArrayList categoryList = new ArrayList<>();
    public final ArrayList wallpaperList = new ArrayList<>();
    public static final int defaultSortMode = 0;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.live_wallpaper_tab_activity);
        adapter = new TabPagerAdapter();
        wallpaperPage = LayoutInflater.from(this).inflate(R.layout.live_wallpaper_view, null);
        wallpaperRecycler = (WallpaperRecyclerView) wallpaperPage.findViewById(R.id.wallpaper_recycler_view);
        categoryRecycler = (CategoryRecycleView) LayoutInflater.from(this).inflate(R.layout.live_wallpaper_category_view, null);
        // Pages are added as index 0 and then 1, the same indexes the tabs use below, so tab and
        // page positions line up.
        adapter.addPage(wallpaperPage);
        adapter.addPage(categoryRecycler);
        this.binding.viewPager.setAdapter(adapter);

        this.binding.tabLayout.addTab(0, getString(R.string.wallpaper_tab_latest), new DispatchAdapter(this, 15));
        this.binding.tabLayout.addTab(1, getString(R.string.theme_categories_tab_name), new WallpaperCategoryListener(this));

        this.binding.tabLayout.attachPager(this.binding.viewPager);
        // Colours start on tab 0, matching the pager's initial page, and onPageSelected keeps them
        // in sync after swipes.
        this.binding.tabLayout.updateTabColors(0);
        this.binding.viewPager.addOnPageChangeListener(this);

        binding.actionButton.setOnClickListener(new DispatchClickListener(this, 28));

        WallpaperCategoryLoadTask task = new WallpaperCategoryLoadTask(getApplicationContext());
        task.callback = new WallpaperCategoryListener(this);
        task.execute(new Void[0]);
    }

    /**
     * Works on a copy, so the caller's list keeps its order. Mode 1 shuffles, mode 2 sorts with
     * SortComparator(10), and 0 or any other value passes the items through unchanged before they
     * go to the wallpaper recycler; for example, mode 5 on [a, b, c] sets [a, b, c].
     */
    public static void applySort(LiveWallpaperActivity activity, ArrayList list, int sortMode) {
        final ArrayList listNew = new ArrayList<>(list);
        switch (sortMode) {
            case 1:
                Collections.shuffle(listNew);
                break;
            case 2:
                Collections.sort(listNew, new SortComparator(10));
                break;
            case 0:
            default:
                break;
        }
        activity.wallpaperRecycler.setWallpapers(listNew);
    }

    /**
     * Returns 0, the unchanged order, when no sort mode has been saved.
     */
    public static int getSortMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
        final String prefSorts = "live_wallpaper_sort";
        return prefs.getInt(prefSorts, defaultSortMode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static cache outlives the activity, so it is emptied here to release the wallpapers
        // it holds.
        SearchActivity.cachedWallpapers.clear();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        binding.tabLayout.updateTabColors(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
