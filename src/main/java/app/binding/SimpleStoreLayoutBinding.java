/*
 * Binds the simple store's bottom tab bar. Five views are keyed by id, and the constructor stores
 * them, along with the root layout, in final fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/simple_store_layout (the simple store's bottom tabs), in its plainest form: it binds no variable. */
public class SimpleStoreLayoutBinding extends PlainBinding {
    public final AppCompatRadioButton liveWallpaperTab;
    public final AppCompatRadioButton mineTab;
    public final RadioGroup radioGroup;
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton themeTab;
    public final AppCompatRadioButton wallpaperTab;
    /**
     * rootLayout has no key here, so it cannot be located through this table and the caller must
     * obtain it some other way.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.simple_store_layout_live_wallpaper_tab, 5);
        sViewsWithIds.put(R.id.simple_store_layout_mine_tab, 6);
        sViewsWithIds.put(R.id.simple_store_layout_radio_group, 2);
        sViewsWithIds.put(R.id.simple_store_layout_theme_tab, 3);
        sViewsWithIds.put(R.id.simple_store_layout_wallpaper_tab, 4);
    }

    /**
     * Parameters are in alphabetical order, while the slots put the radio group at 2 and the tabs
     * at 3 to 6. The four AppCompatRadioButton parameters mean a swap, say theme and mine, still
     * compiles.
     */
    public SimpleStoreLayoutBinding(DataBindingComponent bindingComponent, View root, AppCompatRadioButton liveWallpaperTab, AppCompatRadioButton mineTab, RadioGroup radioGroup, ConstraintLayout rootLayout, AppCompatRadioButton themeTab, AppCompatRadioButton wallpaperTab) {
        super(bindingComponent, root);
        this.liveWallpaperTab = liveWallpaperTab;
        this.mineTab = mineTab;
        this.radioGroup = radioGroup;
        this.rootLayout = rootLayout;
        this.themeTab = themeTab;
        this.wallpaperTab = wallpaperTab;
    }
}
