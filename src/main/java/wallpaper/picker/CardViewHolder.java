/*
 * Holds one card's preview image and its change label. Both fields stay null until
 * InternalWallpaperAdapter assigns them after inflating.
 */
package wallpaper.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public TextView changeLabel;
    public ImageView previewImage;

    public CardViewHolder(View view) {
        super(view);
    }
}
