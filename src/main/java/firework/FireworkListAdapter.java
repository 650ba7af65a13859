/*
 * Binds the activity's thumbnails list to a RecyclerView. Each row shows the item's image, loaded
 * by Glide from its url, with a selected or plain circular border and a shown or hidden check mark
 * taken from the item's selected flag. Each created view holder shares a newly made MultiCallback
 * with this adapter's holder field.
 */
package firework;

import app.ads.MultiCallback;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.tcg.libgdxwallpaper.MainActivity;

public final class FireworkListAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    public MultiCallback holder;

    public FireworkListAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.thumbnails.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.firework_item_list, null);
        // Overwritten for each created view, so the field refers only to the callback of the most
        // recently created holder.
        holder = new MultiCallback(activity, 24);
        return new FireworkViewHolder(activity, view, holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FireworkViewHolder vh = (FireworkViewHolder) holder;
        ThumbnailItem item = (ThumbnailItem) activity.thumbnails.get(position);
        // View.setForeground exists from API 23 on, so older devices keep only the image, with no
        // border or mark change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (item.selected) {
                vh.picture.setForeground(activity.resources.getDrawable(R.drawable.circle_border_selected, null));
                vh.selectedMark.setVisibility(View.VISIBLE);
            } else {
                vh.picture.setForeground(activity.resources.getDrawable(R.drawable.circle_border, null));
                vh.selectedMark.setVisibility(View.INVISIBLE);
            }
        }
        Glide.with(activity.recyclerView.getContext()).load(item.url).into(vh.picture);
    }
}
