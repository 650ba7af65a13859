/*
 * setWallpapers copies the given items into the wallpapers list, which the adapter reads for its
 * count and for each row, then tells the adapter to rebind. The constructor sets a two-column
 * grid, which a subclass may swap for its own layout manager. For each row, thumbnailOf picks the
 * image source and Glide loads it into a fixed-height, centre-cropped image.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of live wallpapers (WallpaperItem), each shown by its thumbnail: the local thumbnail file
 * when the wallpaper is downloaded, else its thumbnail or preview URL.
 */
public class WallpaperRecyclerView extends RecyclerView {
    public final ArrayList<Object> wallpapers = new ArrayList<>();
    public final WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();

    public WallpaperRecyclerView(Context context) {
        this(context, null);
    }

    public WallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
        setAdapter(wallpaperAdapter);
    }

    /** Shows items (WallpaperItem) in their order. */
    public void setWallpapers(List<?> items) {
        // The list is replaced, not merged; null leaves it empty.
        wallpapers.clear();
        if (items != null) {
            wallpapers.addAll(items);
        }
        wallpaperAdapter.notifyDataSetChanged();
    }

    static String thumbnailOf(WallpaperItem item) {
        // Sources are tried in order: the local file of a downloaded wallpaper, the thumbnail URL,
        // the preview URL, then previewPath. A downloaded item with an empty thumbnailPath but a
        // thumbnail URL set uses that URL.
        if (item.downloaded && !TextUtils.isEmpty(item.thumbnailPath)) {
            return item.thumbnailPath;
        }
        if (!TextUtils.isEmpty(item.thumbnailUrl)) {
            return item.thumbnailUrl;
        }
        return !TextUtils.isEmpty(item.previewUrl) ? item.previewUrl : item.previewPath;
    }

    /** One square-cropped thumbnail per wallpaper. */
    public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each tile is 240dp tall whatever the column width.
            int height = Math.round(240 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every entry must be a WallpaperItem, or this cast throws.
            WallpaperItem item = (WallpaperItem) wallpapers.get(position);
            ImageView image = (ImageView) holder.itemView;
            // Falls back to name when no label is set.
            image.setContentDescription(item.label != null ? item.label : item.name);
            // a tap opens the wallpaper's preview, as in the live wallpaper feed
            image.setOnClickListener(v -> com.liveeffectlib.preview.PreviewActivity.start(v.getContext(), item,
                    WallpaperRecyclerView.this instanceof MineWallpaperRecyclerView));
            String source = thumbnailOf(item);
            // A recycled tile is cleared so it does not keep the previous wallpaper's picture.
            if (TextUtils.isEmpty(source)) {
                image.setImageDrawable(null);
            } else {
                Glide.with(image).load(source).into(image);
            }
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }
    }
}
