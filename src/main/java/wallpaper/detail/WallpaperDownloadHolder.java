package wallpaper.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WallpaperBottomBarBinding;

/** A row that offers a wallpaper's download: its bound bottom-bar views. */
public class WallpaperDownloadHolder extends RecyclerView.ViewHolder {
    public WallpaperBottomBarBinding binding;

    public WallpaperDownloadHolder(View itemView) {
        super(itemView);
    }
}
