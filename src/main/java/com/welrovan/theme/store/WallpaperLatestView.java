/*
 * Shows a list of wallpaper items in a two-column thumbnail grid that the constructor builds.
 * refresh replaces the list with the one parsed from AppInitializer's stored JSON, when there is
 * one, and rebinds the grid. release empties the list. WallpaperTabActivity calls refresh whenever
 * the latest tab is chosen and release when it is destroyed.
 */
package com.welrovan.theme.store;

import app.iconpack.AppInitializer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import theme.data.WallpaperItem3;

/**
 * The wallpaper store's latest page: a two-column grid of the store's wallpapers (wallpapers), each by
 * its thumbnail.
 */
public class WallpaperLatestView extends TabView {
    /**
     * The adapter reads this list directly, so every change must be followed by
     * notifyDataSetChanged; the list is final, so the adapter's reference stays valid.
     */
    public final ArrayList<WallpaperItem3> wallpapers = new ArrayList<>();
    public final RecyclerView recyclerView;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The grid is built in the constructor, so refresh and release can use it at any time
        // after construction.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell fills its column's width at a fixed 240 dp height, e.g. 720 px at
                // density 3.0.
                int height = Math.round(240 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                WallpaperItem3 item = wallpapers.get(position);
                ImageView image = (ImageView) holder.itemView;
                // The cell carries its item as its tag and the wallpaper's name for accessibility.
                image.setTag(item);
                image.setContentDescription(item.name);
                // a tap opens the wallpaper's detail pages
                image.setOnClickListener(v -> navigation.WallpaperNavigator.jumpTo(v.getContext(), item));
                // A null or empty thumbnail uri blanks the cell instead of leaving the picture a
                // reused cell may hold.
                if (TextUtils.isEmpty(item.getWallpaperThumbUri())) {
                    image.setImageDrawable(null);
                } else {
                    Glide.with(image).load(item.getWallpaperThumbUri()).into(image);
                }
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds the store's online wallpaper list as last fetched (none yet: the grid stays as it is). */
    @Override
    public void refresh() {
        String json = AppInitializer.getWallpapersJson();
        // While no list has been fetched, the items already shown are kept rather than cleared.
        if (json != null) {
            // Clearing first makes each refresh replace the list, so repeated refreshes never
            // duplicate items.
            wallpapers.clear();
            wallpapers.addAll(AppInitializer.parseWallpapers(json));
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** The store's wallpaper list changed: the grid binds it again. */
    public void reload() {
        refresh();
    }

    @Override
    public void release() {
        // Notifying after the clear keeps the adapter's item count in step with the now empty
        // list.
        wallpapers.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
