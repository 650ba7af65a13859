package wallpaper.detail;

import android.view.View;

/** A row of the wallpaper detail screen's bottom bar (download and set). */
public class BottomBarViewHolder extends WallpaperDownloadHolder {
    public BottomBarViewHolder(View itemView) {
        super(itemView);
    }
}
