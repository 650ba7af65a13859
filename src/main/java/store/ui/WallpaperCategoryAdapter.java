/*
 * Shows one category's wallpapers as square thumbnails in a grid. The constructor works out, once,
 * the column count, the square size from the screen's shorter side, and the spacing decoration.
 * Each bind forces that size, loads the image URL with Glide, and attaches a click listener
 * carrying the item. layoutManager and itemDecoration are built here, not attached.
 */
package store.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.liveeffectlib.views.RoundImageView;
import com.model.s10.launcher.R;

import listener.PositionClickListener;
import placeholder.PlaceholderDrawable;
import theme.data.WallpaperItem3;

import java.util.ArrayList;

public final class WallpaperCategoryAdapter
        extends RecyclerView.Adapter {
    public final WallpaperEachCategoryActivity activity;
    public ArrayList items;
    public LayoutInflater inflater;
    public final GridLayoutManager layoutManager;
    public final int itemSize;
    public final GridSpacingDecoration itemDecoration;

    public WallpaperCategoryAdapter(
            WallpaperEachCategoryActivity wallpaperEachCategory,
            ArrayList list) {
        super();
        activity = wallpaperEachCategory;
        items = list;
        int column = wallpaperEachCategory.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        layoutManager = new GridLayoutManager(wallpaperEachCategory, column);
        inflater = LayoutInflater.from(wallpaperEachCategory);
        int pad = (int) wallpaperEachCategory.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics dm = wallpaperEachCategory.getResources().getDisplayMetrics();
        // Using the shorter screen side keeps the item size the same in portrait and landscape.
        int size = Math.min(dm.widthPixels, dm.heightPixels);
        // Example: a 1080 px side, padding 24 and 3 columns give (1080 - 72) / 3 = 336 px per
        // item. Three paddings are subtracted whatever the column count.
        itemSize = (size - 3 * pad) / column;
        // pad >> 1 is half the padding, 12 for a padding of 24.
        itemDecoration = new GridSpacingDecoration(column, pad, pad >>1);
    }

    @Override
    public final int getItemCount() {
        ArrayList list = items;
        // A null list counts as empty, so the adapter works before data is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        RoundImageView image;
        final WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        ViewGroup.LayoutParams params = wallpaperViewHolder.itemView.getLayoutParams();
        // The size is set before the image loads, so each cell is square when Glide measures it.
        if (params != null) {
            params.width = itemSize;
            params.height = itemSize;
        }

        final WallpaperItem3 item = (WallpaperItem3)items.get(position);
        // The placeholder is built around the holder's own image view and shows until Glide
        // delivers. Glide cancels an older request on the same view when the holder is reused.
        Glide.with(activity).load(item.imageUrl)
                .placeholder(new PlaceholderDrawable(image = wallpaperViewHolder.image)).into(image);
        // Both the tag and the PositionClickListener (kind 4) carry the item, so a click reaches
        // it without a position lookup.
        wallpaperViewHolder.itemView.setTag(item);
        wallpaperViewHolder.itemView.setOnClickListener(new PositionClickListener(4, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(inflater.inflate(R.layout.wallpaper_each_categroy_item, parent, false));
    }
}
