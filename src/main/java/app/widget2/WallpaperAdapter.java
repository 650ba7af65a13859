/*
 * RecyclerView adapter that shows one rounded thumbnail for each entry of the parallax view's
 * pageList. Each bound item takes its size from the parallax view and loads its thumbnail URL
 * through Glide. Only the last entry shows the more overlay, and each item gets a click listener
 * that carries its holder and wallpaper item.
 */
package app.widget2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.iconmask.ActionClickListener;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final ParallaxWallpaperDisplayWidgetView parallaxView;

    public WallpaperAdapter(final ParallaxWallpaperDisplayWidgetView parallaxView) {
        this.parallaxView = parallaxView;
    }

    @Override
    public int getItemCount() {
        return parallaxView.pageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        final WallpaperViewHolder viewHolder2 = (WallpaperViewHolder) viewHolder;
        final ViewGroup.LayoutParams layoutParams = viewHolder2.itemView.getLayoutParams();
        // Sizes are applied on every bind, so all items share the parallax view's current item
        // size.
        layoutParams.width = this.parallaxView.itemWidth;
        layoutParams.height = this.parallaxView.itemHeight;
        final ArrayList pageList = this.parallaxView.pageList;
        // Only the last item shows the "more" overlay
        final int visibility;
        // Both cases are set so a recycled holder never keeps a stale overlay.
        if (position == pageList.size() - 1) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        viewHolder2.moreView.setVisibility(visibility);
        // Loading into a reused ImageView replaces the earlier Glide request for it, so a recycled
        // holder does not keep showing the previous thumbnail.
        Glide.with(this.parallaxView.getContext()).asBitmap().load(((WallpaperItem)pageList.get(position)).thumbnailUrl).into(viewHolder2.imageView);
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, viewHolder2, (WallpaperItem)pageList.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int n) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        final WallpaperViewHolder viewHolder = new WallpaperViewHolder(this.parallaxView.inflater.inflate(R.layout.simple_round_imageview, viewGroup, false));
        viewHolder.imageView = viewHolder.itemView.findViewById(R.id.iv);
        viewHolder.moreView = viewHolder.itemView.findViewById(R.id.more_view);
        return viewHolder;
    }
}
