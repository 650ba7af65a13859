/*
 * Holds the thumbnail image and the more overlay; the adapter fills both fields right after
 * inflating the item.
 */
package app.widget2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View moreView;

    public WallpaperViewHolder(final View view) {
        super(view);
    }
}
