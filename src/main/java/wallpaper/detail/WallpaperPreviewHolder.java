package wallpaper.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/** A row of the wallpaper detail screen's preview list. */
public class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    /** The row's preview view; null for the spacer that ends the list. */
    public final WallpaperPreviewItemView previewView;

    public WallpaperPreviewHolder(View itemView) {
        super(itemView);
        previewView = itemView instanceof WallpaperPreviewItemView ? (WallpaperPreviewItemView) itemView : null;
    }
}
