package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.NetworkWallpaperInfo;

import app.launcher.ui.ActionPanel;
import app.task.CalendarGridAdapter;
import app.task.MultiTypeHolder;
import app.task.ScreenSizeHolder;

import wallpaper.picker.InternalWallpaperAdapter;
import wallpaper.picker.InternalWallpaperSection;

/**
 * A tap on a card of the built-in wallpapers: a wallpaper card becomes the section's choice, is
 * shown in the home preview and set as the home screen's wallpaper; the last card (the change card, no wallpaper) opens the system's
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
        // The wallpaper is set on the home screen; the panel is rebuilt once it is.
        ActionPanel panel = (ActionPanel) section.lifecycleOwner;
        panel.selection.wallpaperInfo = info;
        new MultiTypeHolder(null, 0, new CalendarGridAdapter(panel, new ScreenSizeHolder()), null).loadWallpaper(0);
    }
}
