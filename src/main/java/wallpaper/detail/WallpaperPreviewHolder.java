package wallpaper.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the wallpaper detail screen's preview list. */
public class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    public WallpaperPreviewHolder(View itemView) {
        super(itemView);
    }
}
