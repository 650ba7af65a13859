package listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeTabActivity;

/**
 * A row of a store sort dialog: the row's sort value (sortValues[position]) is stored and the
 * list is shown in that order, then the dialog closes. Kind 1: the live-wallpaper screen
 * (live_wallpaper_sort); kind 2: the theme store's latest themes (theme_latest_sort).
 */
public final class SortItemClickListener implements AdapterView.OnItemClickListener {
    private final Object activity;
    private final int[] sortValues;
    private final AlertDialog dialog;
    private final int kind;

    public SortItemClickListener(Object activity, int[] sortValues, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.sortValues = sortValues;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int mode = sortValues[position];
        if (kind == 1) {
            LiveWallpaperActivity live = (LiveWallpaperActivity) activity;
            live.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("live_wallpaper_sort", mode).apply();
            LiveWallpaperActivity.applySort(live, live.wallpaperList, mode);
        } else {
            ThemeTabActivity themes = (ThemeTabActivity) activity;
            themes.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", mode).apply();
            if (themes.latestView != null) {
                themes.latestView.sortThemes();
            }
        }
        dialog.dismiss();
    }
}
