/*
 * Holds the views of a theme's detail screen as final fields, each set once in the constructor.
 * These are the app bar, the header with the theme's name and size, the preview list and the
 * related-theme list, the like icon and count, and the download button. The class is abstract, so
 * only a concrete subclass is ever built.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/theme_detail_layout: a theme's detail screen. */
public abstract class ThemeDetailBinding extends PlainBinding {
    public final ThemeAppBarLayout appBarLayout;
    public final RecyclerView relatedList;
    public final View bottomLine;
    /**
     * Unlike relatedList, the preview list uses CustomRecyclerView rather than a plain
     * RecyclerView.
     */
    public final CustomRecyclerView previewList;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final DownloadProgressButton downloadButton;
    public final View divider;
    public final ConstraintLayout header;
    public final TextView themeName;
    public final TextView themeSize;

    /**
     * Stores each view as given, without lookups or null checks, so a missing view stays null in
     * its field.
     */
    public ThemeDetailBinding(DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appBarLayout, RecyclerView relatedList, View bottomLine, CustomRecyclerView previewList, ImageView likeIcon, TextView likeCount, DownloadProgressButton downloadButton, View divider, ConstraintLayout header, TextView themeName, TextView themeSize) {
        // The root and component go to PlainBinding before any field here is set.
        super(bindingComponent, root);
        this.appBarLayout = appBarLayout;
        this.relatedList = relatedList;
        this.bottomLine = bottomLine;
        this.previewList = previewList;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.downloadButton = downloadButton;
        this.divider = divider;
        this.header = header;
        this.themeName = themeName;
        this.themeSize = themeSize;
    }
}
