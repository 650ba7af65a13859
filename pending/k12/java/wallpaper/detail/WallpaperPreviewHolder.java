package wallpaper.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/**
 * A row of the wallpaper detail screen's preview list: a wallpaper's preview view, or (previewView
 * null) the spacer that ends the list.
 */
public class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    public final WallpaperPreviewItemView previewView;

    public WallpaperPreviewHolder(View itemView) {
        super(itemView);
        this.previewView = itemView instanceof WallpaperPreviewItemView ? (WallpaperPreviewItemView) itemView : null;
    }
}
