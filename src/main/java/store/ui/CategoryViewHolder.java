package store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** A tile of the wallpaper categories grid (WallpaperCategoryGridAdapter): the category's picture and name. */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.wallpaper_category_pic);
        nameView = itemView.findViewById(R.id.wallpaper_category_name);
    }
}
