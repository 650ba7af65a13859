package app.iconpack;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.bumptech.glide.Glide;

import app.decorator.ItemClickListener;

/**
 * The grid of IconPackPreviewPage (owner): each pack's preview (its bundled drawable, else the
 * picture at its preview address) and name, the chosen one marked selected. The tile's tag is its
 * pack; a tap goes to ItemClickListener kind 2, which calls selectIconPack.
 */
public class IconPackAdapter extends RecyclerView.Adapter<IconPackAdapter.Holder> {
    public final IconPackPreviewPage owner;
    public final Context context;
    public int selectedPosition = -1;

    public IconPackAdapter(IconPackPreviewPage owner) {
        this.owner = owner;
        this.context = owner.getContext();
    }

    /**
     * The pack at position becomes the chosen one and is applied off the main thread
     * (app.task.TaskRunnable kind 19: the choice is stored and its icon shape set); the page hears
     * the result.
     */
    public void selectIconPack(IconPack2Option option, int position) {
        int old = selectedPosition;
        selectedPosition = position;
        owner.selectedOption = option;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
        java.util.ArrayList<IconPackItem> chosen = new java.util.ArrayList<>();
        chosen.add(new IconPackItem(option));
        executor.BackgroundExecutor.execute(new app.task.TaskRunnable(new IconPackManager(context), 19, chosen, owner));
    }

    @Override
    public int getItemCount() {
        return owner.items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(parent.getContext());
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        ImageView preview = new ImageView(parent.getContext());
        tile.addView(preview, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        tile.addView(name);
        return new Holder(tile, preview, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IconPack2Option option = owner.items.get(position);
        if (option.previewRes != 0) {
            holder.preview.setImageResource(option.previewRes);
        } else {
            Glide.with(context).load(option.preview_url).into(holder.preview);
        }
        holder.name.setText(option.name);
        holder.itemView.setTag(option);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new ItemClickListener(this, option, position, 2));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView name;

        Holder(LinearLayout tile, ImageView preview, TextView name) {
            super(tile);
            this.preview = preview;
            this.name = name;
        }
    }
}
