/*
 * Feeds a grid of local wallpaper files behind a leading choose cell at position 0; position n
 * shows file n-1 of the view's filePaths. Every cell's height is 0.8 of a column's width after the
 * 10dp gaps. getView reuses a recycled view only when its root id matches the layout needed for
 * the position, and otherwise inflates a new one.
 */
package store.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.task.AppUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.WallpaperLocalView;
import com.model.s10.launcher.R;

import java.io.File;

public final class WallpaperLocalAdapter extends BaseAdapter {
    public final int itemHeight;
    public final WallpaperLocalView localView;

    public WallpaperLocalAdapter(WallpaperLocalView wallpaperLocal) {
        localView = wallpaperLocal;
        int column = wallpaperLocal.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // With screenWidth 1080, 3 columns and density 3: (1080 - 4 * 10 * 3) / 3 = 320, and 320 *
        // 0.8 = 256.
        itemHeight = (int) (((int) ((AppUtils2.screenWidth - (column + 1) * 10 * AppUtils2.density) / column) * 0.8f));
    }

    /**
     * Returns true only for a position above 0 whose view contains the wallpaperitem image. The
     * choose cell and views of the wrong kind return false.
     */
    public boolean bindThumbnail(int position, View view) {
        if (position != 0) {
            ImageView imageView = view.findViewById(R.id.wallpaperitem);
            if (imageView != null) {
                ((RequestBuilder) Glide.with(localView.context).load(Uri.fromFile(new File((String) localView.filePaths.get(position - 1)))).apply(localView.requestOptions)).into(imageView);
                // The tag is the file name with every ".png" removed.
                view.setTag(new File((String) localView.filePaths.get(position - 1)).getName().replace(".png", ""));
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        // One more than the file count, for the choose cell.
        return localView.filePaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are both the position itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View view1;
        if (view == null) {
            if (position == 0) {
                view1 = LayoutInflater.from(localView.context).inflate(
                        R.layout.play_wallpaper_choose_item, parent, false);
            } else {
                view1 = LayoutInflater.from(localView.context).inflate(
                        R.layout.play_wallpaper_item, parent, false);
            }
            view1.getLayoutParams().height = itemHeight;
        } else {
            // A recycled view can be of the other layout, so its id is checked against the kind
            // this position needs.
            if (position == 0) {
                if (view.getId() != R.id.local_wallpaper_choose_item) {
                    view1 = LayoutInflater.from(localView.context).inflate(
                            R.layout.play_wallpaper_choose_item, parent, false);
                    view1.getLayoutParams().height = itemHeight;
                } else
                    view1 = view;
            } else {
                if (view.getId() != R.id.local_wallpaper_item) {
                    view1 = LayoutInflater.from(localView.context).inflate(
                            R.layout.play_wallpaper_item, parent, false);
                    view1.getLayoutParams().height = itemHeight;
                } else
                    view1 = view;
            }
        }
        // If a file cell's view lacks the image, a fresh file layout is inflated and bound again.
        if (!bindThumbnail(position, view1) && position != 0) {
            view1 = LayoutInflater.from(localView.context).inflate(
                    R.layout.play_wallpaper_item, parent, false);
            view1.getLayoutParams().height = itemHeight;
            bindThumbnail(position, view1);
        }

        return view1;
    }
}
