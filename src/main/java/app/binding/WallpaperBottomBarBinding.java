package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/wallpaper_preview_bottom_bar_layout: the wallpaper preview's bottom bar. */
public abstract class WallpaperBottomBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final DownloadProgressButton downloadButton;

    public WallpaperBottomBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, DownloadProgressButton downloadButton) {
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.downloadButton = downloadButton;
    }
}
