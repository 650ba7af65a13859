package wallpaper.detail;

import android.view.View;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/** A preview-list row: a wallpaper's preview, or the spacer that ends the list. */
public class PreviewViewHolder extends WallpaperPreviewHolder {
    /** The row's preview view; null for the spacer. */
    public final WallpaperPreviewItemView previewView;

    public PreviewViewHolder(View itemView) {
        super(itemView);
        previewView = itemView instanceof WallpaperPreviewItemView ? (WallpaperPreviewItemView) itemView : null;
    }
}
