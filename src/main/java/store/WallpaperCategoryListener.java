package store;

import com.liveeffectlib.search.SearchActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.RippleView;

import java.util.ArrayList;

import category.CategoryLoadListener;
import store.ui.RippleCompleteListener;

/**
 * The live-wallpaper screen's (LiveWallpaperActivity) categories tab and the receiver of its
 * wallpaper load: the tab shows the categories page (1); the loaded wallpapers and categories
 * replace the screen's lists, are offered to the live-wallpaper search, shown in the stored sort
 * order, and the categories page is filled with them.
 */
public final class WallpaperCategoryListener implements RippleCompleteListener, CategoryLoadListener {
    public final LiveWallpaperActivity activity;

    public WallpaperCategoryListener(LiveWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        activity.binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void setItems(ArrayList<Object> wallpaperData, ArrayList<Object> effectData) {
        activity.wallpaperList.clear();
        activity.wallpaperList.addAll(wallpaperData);
        activity.categoryList.clear();
        activity.categoryList.addAll(effectData);
        SearchActivity.searchItems.addAll(wallpaperData);
        LiveWallpaperActivity.applySort(activity, activity.wallpaperList, LiveWallpaperActivity.getSortMode(activity));
        activity.categoryRecycler.setItems(activity.wallpaperList, activity.categoryList);
    }

    @Override
    public void setSearchResults(ArrayList<Object> itemData, ArrayList<Object> effectData) {
        setItems(itemData, effectData);
    }
}
