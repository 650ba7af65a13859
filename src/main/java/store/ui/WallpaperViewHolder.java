/*
 * Looks up the RoundImageView with id wallpaperitem once, when the holder is built, so binding
 * code can reach it without another findViewById.
 */
package store.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.RoundImageView;
import com.model.s10.launcher.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final RoundImageView image;

    public WallpaperViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.wallpaperitem);
        ImageView primeIcon = view.findViewById(R.id.prime_icon);
    }
}
