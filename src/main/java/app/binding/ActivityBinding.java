package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/live_wallpaper_tab_activity: the live-wallpaper tab: its action (back) button, tab strip and pages. */
public abstract class ActivityBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final ThemeTab tabView;
    public final ViewPager viewPager;
    /** The same view as tabView, under the name that other screens use. */
    public final ThemeTab tabLayout;
    /** The same view as actionButton, under the name that other screens use. */
    public final ImageView backButton;

    public ActivityBinding(DataBindingComponent bindingComponent, View root, ImageView actionButton, ThemeTab tabView, ViewPager viewPager) {
        super((Object) bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.tabView = tabView;
        this.viewPager = viewPager;
        this.tabLayout = tabView;
        this.backButton = actionButton;
    }
}
