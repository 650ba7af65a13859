package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_tab_activity: the store's theme tab (and the my-items tab): tab strip, the test-mode folder spinner and switch, category and search buttons, pages. */
public abstract class ThemeTabBinding extends PlainBinding {
    public final ThemeTab tabs;
    public final Spinner spinner;
    public final SwitchMaterial testModeSwitch;
    public final ImageView categoryButton;
    public final ImageView themeSearch;
    public final ViewPager viewPager;
    /** The same view as tabs, under the name that other screens use. */
    public final ThemeTab tabBar;
    /** The same view as themeSearch, under the name that other screens use. */
    public final ImageView headerAction;
    /** The same view as categoryButton, under the name that other screens use. */
    public final ImageView headerExtra;
    /** The whole tab, on which the test-mode download posts its result. */
    public final View content;

    public ThemeTabBinding(DataBindingComponent bindingComponent, View root, ThemeTab tabs, Spinner spinner, SwitchMaterial testModeSwitch, ImageView categoryButton, ImageView themeSearch, ViewPager viewPager) {
        super(bindingComponent, root);
        this.tabs = tabs;
        this.spinner = spinner;
        this.testModeSwitch = testModeSwitch;
        this.categoryButton = categoryButton;
        this.themeSearch = themeSearch;
        this.viewPager = viewPager;
        this.tabBar = tabs;
        this.headerAction = themeSearch;
        this.headerExtra = categoryButton;
        this.content = root;
    }
}
