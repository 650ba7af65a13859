/*
 * Builds a two-column grid of category names and opens a category screen when a name is tapped.
 * The names come from the fetched tag JSON ("data", then "category") and fall back to the bundled
 * resource array. initView builds the grid and reads the names only once. refresh and reload just
 * rebind the array they already hold, so later tag changes do not reach the page.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallpaper store's category page: a two-column grid of the category names (those of the store's
 * wallpaper tags once fetched, else the bundled ones). Tapping one opens that
 * category (WallpaperEachCategoryActivity, the name in "wallpaper_data", request code 1).
 */
public class WallpaperCategoryView extends TabView {
    public RecyclerView recyclerView;
    /**
     * Starts as an empty array, so getItemCount is 0 before initView assigns the names.
     */
    public String[] categoryNames = new String[0];

    public WallpaperCategoryView(Context context) {
        super(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A second initView keeps the existing grid and names; without this check a second
        // RecyclerView would be added to the page.
        if (recyclerView != null) {
            return;
        }
        // The bundled names are the default and stay when getTagsJson returns null.
        categoryNames = getResources().getStringArray(R.array.wallpaper_categories_name);
        String tags = WpaperConfigService.getTagsJson();
        if (tags != null) {
            try {
                JSONArray served = new JSONObject(tags).getJSONObject("data").getJSONArray("category");
                // The served list replaces the bundled one in full: ["Nature","Cars"] gives two
                // cells, and an empty served array gives no cells rather than the bundled names.
                categoryNames = new String[served.length()];
                for (int i = 0; i < served.length(); i++) {
                    categoryNames[i] = served.getString(i);
                }
            } catch (JSONException e) {
                // If parsing fails part way, the new array may still hold nulls, so the bundled
                // names are restored in full.
                categoryNames = getResources().getStringArray(R.array.wallpaper_categories_name);
            }
        }
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                // 16 dp is converted to pixels, e.g. 32 px at density 2.0.
                int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
                cell.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Reads the categoryNames field on each bind, so the adapter always shows
                // whichever array the field holds now.
                String name = categoryNames[position];
                ((TextView) holder.itemView).setText(name);
                // The listener captures the name bound here; when the cell is reused, the next
                // bind replaces the listener.
                holder.itemView.setOnClickListener(v -> openCategory(name));
            }

            @Override
            public int getItemCount() {
                return categoryNames.length;
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void openCategory(String name) {
        Intent intent = new Intent(getContext(), WallpaperEachCategoryActivity.class);
        intent.putExtra("wallpaper_data", name);
        // The request code 1 result can only come back to an Activity; from any other context the
        // screen is started without a result and needs FLAG_ACTIVITY_NEW_TASK.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, 1);
        } else {
            getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void refresh() {
        if (recyclerView != null) {
            // Rebinds the names read in initView without reading them again; before initView it
            // does nothing.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** The store's wallpaper list changed: the page is shown again. */
    public void reload() {
        refresh();
    }
}
