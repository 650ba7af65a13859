package wallpaper.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import theme.data.ThemeDataBean;

/**
 * The pages of a theme's download screen: one picture per preview address of the theme. Each page
 * fills the pager unless itemWidth and itemHeight are set (tablets set them once the pager has its
 * size).
 */
public class ThemePreviewAdapter extends RecyclerView.Adapter<ThemePreviewAdapter.Holder> {
    public final Context context;
    public final ThemeDataBean themeData;
    public final ArrayList<String> previews = new ArrayList<>();
    public int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public ThemePreviewAdapter(Context context, ThemeDataBean themeData) {
        this.context = context;
        this.themeData = themeData;
        if (themeData != null) {
            previews.addAll(themeData.themePreview);
        }
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        Glide.with(context).load(previews.get(position)).into(holder.image);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
