package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.picker.SectionView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import wallpaper.picker.StateViewModel;
import wallpaper.picker.WallpaperSection;

/**
 * The picker's colour section: a title, tabs and a pager of colour options, the colours drawn
 * from the wallpaper (wallpaperColors, page 0) and the preset ones (presetColors, page 1), or with
 * separateTabs two pagers, one for each. selectedColors holds the options chosen; tapping one
 * makes it the only choice (selectedOptions of the section, the same list as selectedColors). The tabs and the first page are set up by the
 * dispatch kind that refreshes the section (hideTabs leaves the tabs out; enableMonet builds them
 * from tabTitles/tabPositions); initialPage, when set, names the page to show, else
 * DefaultPageSupplier picks it from the current colour source.
 */
public class ColorOptionsView extends ColorSectionController implements WallpaperSection {
    /** The option being applied, cleared when the apply fails. */
    public static Object pendingSelection;

    public final Context appContext;
    public final Context context;
    public final ArrayList<ColorOption> wallpaperColors = new ArrayList<>();
    public final ArrayList<ColorOption> presetColors = new ArrayList<>();
    public final ArrayList<ColorOption> selectedColors = selectedOptions;
    public final ArrayList<CharSequence> tabTitles = new ArrayList<>();
    public final ArrayList<Integer> tabPositions = new ArrayList<>();
    public Optional<Integer> initialPage = Optional.empty();
    public boolean hideTabs;
    public boolean separateTabs;
    public boolean enableMonet;
    public SectionView sectionView;
    public TextView titleView;
    public TabLayout tabLayout;
    public TabLayout presetTabLayout;
    public ViewPager2 viewPager;
    public ViewPager2 presetViewPager;
    public RecyclerView.Adapter colorAdapter;
    public RecyclerView.Adapter presetAdapter;
    /** The view that updates are posted on (the section view once made). */
    public View container;
    public View containerView;
    public View optionsList;
    /** The section state that the preview observes: whether the colour feature is on. */
    public StateViewModel colorListener;
    public StateViewModel listener;

    public ColorOptionsView(Context context, ColorLoader loader) {
        super(loader);
        this.context = context;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public SectionView createSectionView(Context context) {
        sectionView = new SectionView(context, null);
        titleView = new TextView(context);
        sectionView.addView(titleView);
        tabLayout = new TabLayout(context);
        sectionView.addView(tabLayout);
        viewPager = new ViewPager2(context);
        sectionView.addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        colorAdapter = new PagesAdapter(separateTabs ? null : presetColors);
        viewPager.setAdapter(colorAdapter);
        if (separateTabs) {
            presetTabLayout = new TabLayout(context);
            sectionView.addView(presetTabLayout);
            presetViewPager = new ViewPager2(context);
            sectionView.addView(presetViewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            presetAdapter = new PagesAdapter(null);
            presetViewPager.setAdapter(presetAdapter);
        }
        TabLayout.OnTabSelectedListener tabs = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabs);
        container = sectionView;
        containerView = sectionView;
        optionsList = viewPager;
        return sectionView;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void release() {
        pendingSelection = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (viewPager != null) outState.putInt("color_section_page", viewPager.getCurrentItem());
    }

    /** One page per list: the wallpaper colours, then (when presets share the pager) the presets. */
    final class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ColorOption> second;

        PagesAdapter(List<ColorOption> second) {
            this.second = second;
        }

        @Override
        public int getItemCount() {
            return second == null ? 1 : 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView grid = new RecyclerView(parent.getContext());
            grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            return new RecyclerView.ViewHolder(grid) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            List<ColorOption> options = position == 0 && this != presetAdapter ? wallpaperColors
                    : (second != null ? second : presetColors);
            bindPage(ColorOptionsView.this, (RecyclerView) holder.itemView, 0, position, options, null);
        }
    }
}
