package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.NetworkWallpaperInfo;

import wallpaper.picker.InternalWallpaperAdapter;
import wallpaper.picker.InternalWallpaperSection;

/**
 * A tap on a card of the built-in wallpapers: a wallpaper card becomes the section's choice and
 * is shown in the home preview; the last card (the change card, no wallpaper) opens the system's
 * wallpaper choice.
 */
public final class WallpaperCardClickListener implements View.OnClickListener {
    public final InternalWallpaperAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public WallpaperCardClickListener(InternalWallpaperAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        InternalWallpaperSection section = adapter.section;
        Uri uri = (Uri) section.uris.get(position);
        if (uri == null) {
            view.getContext().startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
            return;
        }
        NetworkWallpaperInfo info = new NetworkWallpaperInfo(uri);
        section.loadPreviewImage(info);
    }
}
