/*
 * Shows one card per picture in the activity's selectedImages, then one picker card at the end.
 * The row always has one card more than there are pictures. Each card's content and click handling
 * are set on every bind, because a recycled card may switch between the two kinds.
 */
package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.s10.launcher.R;

/**
 * The wallpaper wall's row of pictures: one card per picture chosen (the activity's
 * selectedImages), then a card that opens the photo picker (its mark shown, no picture).
 */
public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WallpaperWallPreviewActivity activity;

    public PreviewAdapter(WallpaperWallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The +1 is the picker card: with 3 pictures, positions 0 to 2 show pictures and position
        // 3 opens the picker.
        return activity.selectedImages.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_wall_preview_image_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; both card kinds share
        // this one layout and view type.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.wallpaper_wall_preview_image);
        View mark = holder.itemView.findViewById(R.id.wallpaper_wall_preview_mark);
        // Every branch sets the mark, the picture and the listener, so a recycled holder keeps
        // nothing from its earlier position.
        if (position < activity.selectedImages.size()) {
            mark.setVisibility(View.GONE);
            Glide.with(image).load(activity.selectedImages.get(position)).into(image);
            holder.itemView.setOnClickListener(null);
        } else {
            mark.setVisibility(View.VISIBLE);
            // Clearing the picture stops a recycled picture card from showing an old image behind
            // the picker mark.
            image.setImageDrawable(null);
            holder.itemView.setOnClickListener(new PickImageClickListener(this));
        }
    }
}
