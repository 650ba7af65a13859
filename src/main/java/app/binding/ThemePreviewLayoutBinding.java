/*
 * Concrete binding for the theme preview screen. Its static table pairs twelve view ids with
 * distinct slot numbers. Its constructor passes the root and the twelve views, in a fixed order,
 * straight to the ThemePreviewBinding superclass, and keeps no state of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_preview_layout (the theme preview screen), in its plainest form: it binds no variable. */
public final class ThemePreviewLayoutBinding extends bindings.ThemePreviewBinding {
    /**
     * Shared by every instance and filled once in the static block. Each id gets a different
     * number, so a lookup by id finds at most one slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The entries are not in numeric order. SparseIntArray keeps its keys sorted by id, so the
        // order of these puts doesn't matter.
        sViewsWithIds.put(R.id.theme_preview_layout_apply_button, 13);
        sViewsWithIds.put(R.id.theme_preview_layout_back_button, 4);
        sViewsWithIds.put(R.id.theme_preview_layout_customize_button, 12);
        sViewsWithIds.put(R.id.theme_preview_layout_fragment_container, 14);
        sViewsWithIds.put(R.id.theme_preview_layout_container, 3);
        sViewsWithIds.put(R.id.theme_preview_layout_like_icon, 5);
        sViewsWithIds.put(R.id.theme_preview_layout_icon_list, 6);
        sViewsWithIds.put(R.id.theme_preview_layout_edit_button, 10);
        sViewsWithIds.put(R.id.theme_preview_layout_top_space, 1);
        sViewsWithIds.put(R.id.theme_preview_layout_theme_name, 11);
        sViewsWithIds.put(R.id.theme_preview_layout_like_count, 8);
        sViewsWithIds.put(R.id.theme_preview_layout_wallpaper_image, 2);
    }

    /**
     * Each view is passed on by position, so this parameter order must match the superclass's.
     * Swapping two views of the same type, such as applyButton and customizeButton, would compile
     * but bind the wrong view.
     */
    public ThemePreviewLayoutBinding(DataBindingComponent bindingComponent, View root, TextView applyButton, ImageView backButton, TextView customizeButton, FrameLayout fragmentContainer, ConstraintLayout container, ImageView likeIcon, RecyclerView iconList, ImageView editButton, View topSpace, TextView themeName, TextView likeCount, ImageView wallpaperImage) {
        // Nothing is stored here; every view field lives in the superclass.
        super(bindingComponent, root, applyButton, backButton, customizeButton, fragmentContainer, container, likeIcon, iconList, editButton, topSpace, themeName, likeCount, wallpaperImage);
    }
}
