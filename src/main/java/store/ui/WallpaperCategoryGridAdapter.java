/*
 * RecyclerView adapter for a fixed set of 19 wallpaper categories laid out two per row. The
 * constructor derives a square cell size from the shorter screen side and a padding dimension, and
 * builds a two-column GridLayoutManager and a spacing decoration held in fields. Each bind sizes
 * the cell and loads the category's bundled drawable through Glide. It also sets the name from the
 * wallpaper_categories_name string array at the same index.
 */
package store.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;

import app.toolbox.ToolboxItemClickListener;
import placeholder.PlaceholderDrawable;

public final class WallpaperCategoryGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final GridLayoutManager layoutManager;
    public final String[] categoryNames;
    public final int itemSize;
    public final int spanCount;
    public final SpacingItemDecoration spacingDecoration;
    /**
     * An item's position in this array is its category index, so the names array needs an entry at
     * each of these 19 positions.
     */
    public final int[] categoryIcons = {
            R.drawable.wallpaper_categories_scenery,
            R.drawable.wallpaper_categories_animal,
            R.drawable.wallpaper_categories_plants,
            R.drawable.wallpaper_categories_people,
            R.drawable.wallpaper_categories_still_life,
            R.drawable.wallpaper_categories_sports,
            R.drawable.wallpaper_categories_city,
            R.drawable.wallpaper_categories_galaxies,
            R.drawable.wallpaper_categories_food,
            R.drawable.wallpaper_categories_dreamworld,
            R.drawable.wallpaper_categories_cartoon,
            R.drawable.wallpaper_categories_love,
            R.drawable.wallpaper_categories_arts,
            R.drawable.wallpaper_categories_simplicity,
            R.drawable.wallpaper_categories_car,
            R.drawable.wallpaper_categories_technology,
            R.drawable.wallpaper_categories_festival,
            R.drawable.wallpaper_categories_solid_color,
            R.drawable.wallpaper_categories_others
    };

    public WallpaperCategoryGridAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.spanCount = 2;
        Resources resources = context.getResources();
        int padding = (int)resources.getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Three paddings are taken from the shorter screen side and the rest is split between two
        // columns. With 1080 pixels and a 24-pixel padding, (1080 - 72) / 2 = 504. Using the
        // shorter side gives the same size in either orientation.
        this.itemSize = (Math.min(metrics.widthPixels, metrics.heightPixels) - 3 * padding) / 2;
        this.categoryNames = context.getResources().getStringArray(R.array.wallpaper_categories_name);
        this.layoutManager = new GridLayoutManager(context, 2);
        // The decoration receives the full padding and half of it as its two spacing values.
        this.spacingDecoration = new SpacingItemDecoration(this, padding, padding / 2);
    }

    @Override
    public final int getItemCount() {
        // The array is final and initialized, so this is always its length, 19.
        return categoryIcons != null ? categoryIcons.length : 0;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(this.inflater.inflate(R.layout.wallpaper_category_view_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
        // Only the cell's width is forced, and its height follows the layout, while the image is
        // made square at itemSize.
        ViewGroup.LayoutParams layoutParams = categoryViewHolder.itemView.getLayoutParams();
        if(layoutParams != null) {
            layoutParams.width = this.itemSize;
        }

        ImageView imageView = categoryViewHolder.imageView;
        ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
        if(imageViewLayoutParams != null) {
            imageViewLayoutParams.height = this.itemSize;
            imageViewLayoutParams.width = this.itemSize;
        }
        Glide.with(this.context).load(this.categoryIcons[position]).placeholder(new PlaceholderDrawable(imageView.getContext())).into(imageView);

        String categoryName = this.categoryNames[position];
        categoryViewHolder.nameView.setText(categoryName);
        categoryViewHolder.itemView.setTag(this.categoryNames[position]);
        // A new listener is created on each bind, carrying this position and the code 2.
        categoryViewHolder.itemView.setOnClickListener(new ToolboxItemClickListener(this, position, 2));
    }
}
