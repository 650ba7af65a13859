/*
 * Holds the wallpaper tab's views: tab strip, test switch, pager, and category and search buttons.
 * The constructor stores each one as a final field and passes only the root and the component to
 * PlainBinding. Unlike ThemeTabBinding, it has no spinner and no alias fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/play_wallpaper_activity: the store's wallpaper tab: tab strip, test-mode switch, pages, category and search buttons. */
public abstract class WallpaperTabBinding extends PlainBinding {
    public final ThemeTab tabs;
    public final SwitchMaterial testToggle;
    public final ViewPager viewPager;
    public final ImageView categoryButton;
    public final ImageView searchButton;

    /**
     * categoryButton and searchButton are both ImageViews, so their order in the call alone
     * decides which field gets which view.
     */
    public WallpaperTabBinding(DataBindingComponent bindingComponent, View root, ThemeTab tabs, SwitchMaterial testToggle, ViewPager viewPager, ImageView categoryButton, ImageView searchButton) {
        super(bindingComponent, root);
        this.tabs = tabs;
        this.testToggle = testToggle;
        this.viewPager = viewPager;
        this.categoryButton = categoryButton;
        this.searchButton = searchButton;
    }
}
