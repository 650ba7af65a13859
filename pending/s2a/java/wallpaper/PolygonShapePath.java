package wallpaper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.LiveWallpaperTabFragment;
import app.feed.ThemeTabFragment;
import app.feed.ThemeTabFragment2;
import app.feed.WallpaperTabFragment;

/**
 * The store's four pages, in the order of its tab bar (dialog.DialogLauncher kind 1): 0 themes,
 * 1 wallpapers, 2 live wallpapers, 3 mine. The mine page opens on the child tab that the store was
 * started with ("EXTRA_TAB_CHILD_STRING", handed on as "EXTRA_CURRENT_THEME").
 */
public class PolygonShapePath extends FragmentStateAdapter {
    public final int childTab;

    public PolygonShapePath(FragmentActivity activity, int childTab) {
        super(activity);
        this.childTab = childTab;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new WallpaperTabFragment();
            case 2:
                return new LiveWallpaperTabFragment();
            case 3: {
                ThemeTabFragment mine = new ThemeTabFragment();
                Bundle args = new Bundle();
                args.putInt("EXTRA_CURRENT_THEME", childTab);
                mine.setArguments(args);
                return mine;
            }
            default:
                return new ThemeTabFragment2();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
