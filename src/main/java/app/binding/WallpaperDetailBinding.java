/*
 * Holds the wallpaper detail screen's views: the app bar, a frame, two ViewPager2 pagers, a top
 * and a bottom spacer, and the header list of previews. The constructor stores each one as a final
 * field. previewList is set to the same header list, so both names reach one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_wallpaper_new_detail_activity: the online wallpaper detail pager. */
public abstract class WallpaperDetailBinding extends PlainBinding {
    public final ThemeAppBarLayout appBarLayout;
    public final FrameLayout frameLayout;
    public final ViewPager2 bottomViewPager;
    public final View topSpace;
    public final View bottomSpace;
    public final CustomRecyclerView headerRecyclerView;
    public final ViewPager2 bottomBarViewPager;
    /** The header list of wallpaper previews, under the name the download button's tap uses. */
    public final CustomRecyclerView previewList;

    /**
     * Both pagers share a type, and so do both spacers. The order of the arguments alone decides
     * which field each one lands in.
     */
    public WallpaperDetailBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appBarLayout, FrameLayout frameLayout, ViewPager2 bottomViewPager, View topSpace, View bottomSpace, CustomRecyclerView headerRecyclerView, ViewPager2 bottomBarViewPager) {
        super(bindingComponent, root);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.bottomViewPager = bottomViewPager;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.headerRecyclerView = headerRecyclerView;
        // An alias of the header list, not a separate view, so a change made through previewList
        // shows on headerRecyclerView.
        this.previewList = headerRecyclerView;
        this.bottomBarViewPager = bottomBarViewPager;
    }
}
