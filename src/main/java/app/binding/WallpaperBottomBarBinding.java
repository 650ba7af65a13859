package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/wallpaper_preview_bottom_bar_layout: the wallpaper preview's bottom bar. */
public abstract class WallpaperBottomBarBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final DownloadProgressButton downloadButton;

    public WallpaperBottomBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, DownloadProgressButton downloadButton) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.downloadButton = downloadButton;
    }
}
