/*
 * Concrete binding for a theme's detail screen: it keys eleven views by id and forwards them all
 * to bindings.ThemeDetailBinding, a base class in another package named in full, which holds them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_detail_layout (a theme's detail screen), in its plainest form: it binds no variable. */
public final class ThemeDetailLayoutBinding extends bindings.ThemeDetailBinding {
    /**
     * Slots span 1 to 15, with the preview list at 1 and the download button at 15.
     * SparseIntArray.put replaces the value of a key already present, so each id has to appear
     * once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_detail_layout_app_bar_layout, 10);
        sViewsWithIds.put(R.id.theme_detail_layout_related_list, 9);
        sViewsWithIds.put(R.id.theme_detail_layout_bottom_line, 12);
        sViewsWithIds.put(R.id.theme_detail_layout_preview_list, 1);
        sViewsWithIds.put(R.id.theme_detail_layout_like_icon, 6);
        sViewsWithIds.put(R.id.theme_detail_layout_like_count, 5);
        sViewsWithIds.put(R.id.theme_detail_layout_download_button, 15);
        sViewsWithIds.put(R.id.theme_detail_layout_divider, 7);
        sViewsWithIds.put(R.id.theme_detail_layout_header, 2);
        sViewsWithIds.put(R.id.theme_detail_layout_theme_name, 3);
        sViewsWithIds.put(R.id.theme_detail_layout_theme_size, 4);
    }

    /**
     * Parameters follow the order of the puts, not the slots. bottomLine and divider are both
     * plain View, and likeCount, themeName and themeSize are all TextView, so swapped arguments
     * among them compile.
     */
    public ThemeDetailLayoutBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appBarLayout, RecyclerView relatedList, View bottomLine, CustomRecyclerView previewList, ImageView likeIcon, TextView likeCount, DownloadProgressButton downloadButton, View divider, ConstraintLayout header, TextView themeName, TextView themeSize) {
        super(bindingComponent, root, appBarLayout, relatedList, bottomLine, previewList, likeIcon, likeCount, downloadButton, divider, header, themeName, themeSize);
    }
}
