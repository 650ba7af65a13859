package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/wallpaper_preview_bottom_bar_layout (the wallpaper preview's bottom bar), in its plainest form: it binds no variable. */
public final class WallpaperPreviewBottomBarLayoutBinding extends WallpaperBottomBarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallpaper_preview_bottom_bar_layout_download_button, 1);
    }

    public WallpaperPreviewBottomBarLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, DownloadProgressButton downloadButton) {
        super(bindingComponent, root, rootLayout, downloadButton);
    }
}
