/*
 * Holds two lists that setItems replaces together, while the adapter set in the constructor reads
 * only categories. It makes one padded TextView per category, showing String.valueOf of the entry,
 * and the grid manager lays them out two per row.
 */
package com.liveeffectlib.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-wallpaper store's category page: a two-column grid with one cell per category. setItems
 * hands it the loaded wallpapers and the categories they fall into.
 */
public class CategoryRecycleView extends RecyclerView {
    public final ArrayList<Object> wallpapers = new ArrayList<>();
    public final ArrayList<Object> categories = new ArrayList<>();

    public CategoryRecycleView(Context context) {
        this(context, null);
    }

    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                // 16dp turned into rounded pixels, e.g. 32 px of padding on each side at density
                // 2.
                int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
                cell.setPadding(pad, pad, pad, pad);
                return new ViewHolder(cell) {
                };
            }

            // The cast holds because onCreateViewHolder makes only TextViews; a null category
            // entry shows as the text "null".
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(categories.get(position)));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
    }

    /** Shows categoryItems; wallpaperItems are the wallpapers they were taken from. */
    public void setItems(List<?> wallpaperItems, List<?> categoryItems) {
        // Both lists are cleared first, so a null argument leaves that list empty instead of
        // keeping its old entries.
        wallpapers.clear();
        categories.clear();
        if (wallpaperItems != null) {
            wallpapers.addAll(wallpaperItems);
        }
        if (categoryItems != null) {
            categories.addAll(categoryItems);
        }
        // The whole list may differ, so the adapter redraws every cell.
        getAdapter().notifyDataSetChanged();
    }
}
