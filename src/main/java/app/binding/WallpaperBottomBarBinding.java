package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/wallpaper_preview_bottom_bar_layout: the wallpaper preview's bottom bar. */
public abstract class WallpaperBottomBarBinding extends PlainBinding {
    public final LinearLayout rootLayout;
    public final DownloadProgressButton downloadButton;
    /** The same download button, under the names the bar's adapter and its click listener use. */
    public final DownloadProgressButton actionButton;
    public final DownloadProgressButton progress;

    public WallpaperBottomBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, DownloadProgressButton downloadButton) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.downloadButton = downloadButton;
        this.actionButton = downloadButton;
        this.progress = downloadButton;
    }
}
