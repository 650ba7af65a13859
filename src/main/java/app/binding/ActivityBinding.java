package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/live_wallpaper_tab_activity: the live-wallpaper tab: its action (back) button, tab strip and pages. */
public abstract class ActivityBinding extends PlainBinding {
    public final ImageView actionButton;
    public final ThemeTab tabView;
    public final ViewPager viewPager;
    /** The same view as tabView, under the name that other screens use. */
    public final ThemeTab tabLayout;
    /** The same view as actionButton, under the name that other screens use. */
    public final ImageView backButton;

    public ActivityBinding(DataBindingComponent bindingComponent, View root, ImageView actionButton, ThemeTab tabView, ViewPager viewPager) {
        super(bindingComponent, root);
        this.actionButton = actionButton;
        this.tabView = tabView;
        this.viewPager = viewPager;
        this.tabLayout = tabView;
        this.backButton = actionButton;
    }
}
