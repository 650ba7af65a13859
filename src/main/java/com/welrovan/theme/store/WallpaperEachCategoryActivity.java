package com.welrovan.theme.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import store.ui.WallpaperCategoryAdapter;
import theme.data.WallpaperItem3;
import wallpaper.WallpaperConfigLoader;

import java.util.ArrayList;

/**
 * One wallpaper category of the store ("wallpaper_data" holds its name, shown as the title): a grid of
 * the category's wallpapers (wallpapers: those of the store's wallpaper list tagged with it). It is started for a
 * result (request 1) by the category grid.
 */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    public String categoryName;
    public final ArrayList<Object> wallpapers = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryName = getIntent().getStringExtra("wallpaper_data");
        if (categoryName != null) {
            setTitle(categoryName);
            String config = WallpaperConfigLoader.readConfig();
            if (config != null) {
                for (WallpaperItem3 item : WallpaperConfigLoader.parseWallpapers(config)) {
                    if (item.tags.contains(categoryName)) {
                        wallpapers.add(item);
                    }
                }
            }
        }
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new WallpaperCategoryAdapter(this, wallpapers));
        setContentView(recyclerView);
    }
}
