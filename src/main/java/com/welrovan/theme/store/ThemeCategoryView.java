package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;

import store.ui.ThemeCategoryAdapter;

/**
 * The theme store's category page: one cell per category that the store's themes name (their
 * "category_name" lists in the theme config), in the order first met.
 */
public class ThemeCategoryView extends TabView {
    public GridView gridView;
    public ThemeCategoryAdapter adapter;

    public ThemeCategoryView(Context context) {
        super(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (gridView == null) {
            gridView = new GridView(getContext());
            gridView.setNumColumns(2);
            adapter = new ThemeCategoryAdapter();
            adapter.context = getContext();
            adapter.inflater = LayoutInflater.from(getContext());
            gridView.setAdapter(adapter);
            // a tapped category opens its themes (the category screen reads its name from "wallpaper_data")
            gridView.setOnItemClickListener((parent, view, position, id) -> getContext().startActivity(
                    new android.content.Intent(getContext(), ThemeEachCategoryActivity.class)
                            .putExtra("wallpaper_data", adapter.categoryNames[position])));
            addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadCategories();
    }

    /** Reads the categories from the theme config; none while it is not loaded or can't be read. */
    public void loadCategories() {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        String config = null;
        try {
            config = ThemeConfigService.loadConfig();
        } catch (Exception ignored) {
            // No config yet: no categories.
        }
        if (config != null) {
            try {
                JSONArray themes = new JSONObject(config).getJSONArray("themes");
                for (int i = 0; i < themes.length(); i++) {
                    JSONArray categories = themes.getJSONObject(i).optJSONArray("category_name");
                    for (int j = 0; categories != null && j < categories.length(); j++) {
                        names.add(categories.getString(j));
                    }
                }
            } catch (Exception ignored) {
                // A malformed config shows the categories read before the fault.
            }
        }
        if (adapter != null) {
            adapter.categoryNames = names.toArray(new String[0]);
            adapter.categoryIcons = new int[names.size()];
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        loadCategories();
    }
}
