package listener;

import android.app.Activity;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import store.ui.WallpaperCategoryAdapter;

import theme.data.WallpaperItem3;

/**
 * A tap on a wallpaper tile of the store's grids opens the crop-and-set screen for that wallpaper.
 * Kind 4: a tile of a category's grid (WallpaperCategoryAdapter, in its activity); kind 5: a tile of
 * a wallpaper list (WallpaperGridAdapter; the tile's context is the activity that shows it).
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final WallpaperItem3 item;

    public PositionClickListener(int kind, Object adapter, WallpaperItem3 item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Activity activity = kind == 4
                ? ((WallpaperCategoryAdapter) adapter).activity
                : (Activity) v.getContext();
        WallpaperSetActivity.start(activity, item);
    }
}
