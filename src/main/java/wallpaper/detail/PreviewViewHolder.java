package wallpaper.detail;

import android.view.View;

/** A preview-list row: a wallpaper's preview, or the spacer that ends the list. */
public class PreviewViewHolder extends WallpaperPreviewHolder {
    public PreviewViewHolder(View itemView) {
        super(itemView);
    }
}
