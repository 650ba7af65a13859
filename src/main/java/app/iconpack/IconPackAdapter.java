package app.iconpack;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.android.customization.model.iconpack.IconPack2Option;

/**
 * The packs of an IconPackPreviewPage (owner), one cell each: the pack's picture (its drawable, or
 * its preview address) over its name; the cell's view carries the pack as its tag. selectIconPack
 * makes a pack the chosen one: its cell is marked selected and the old and new cells are redrawn.
 */
public class IconPackAdapter extends RecyclerView.Adapter<IconPackAdapter.Holder> {
    public final Context context;
    public final IconPackPreviewPage owner;
    public IconPack2Option selectedOption;
    public int selectedPosition = -1;

    public IconPackAdapter(Context context, IconPackPreviewPage owner) {
        this.context = context;
        this.owner = owner;
    }

    public void selectIconPack(IconPack2Option option, int position) {
        int old = selectedPosition;
        selectedOption = option;
        selectedPosition = position;
        if (old >= 0) notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return owner.items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(context);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell, image, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IconPack2Option option = (IconPack2Option) owner.items.get(position);
        holder.itemView.setTag(option);
        holder.itemView.setSelected(position == selectedPosition);
        holder.name.setText(option.name);
        if (option.previewRes != 0) {
            holder.image.setImageResource(option.previewRes);
        } else if (option.preview_url != null && !option.preview_url.isEmpty()) {
            Glide.with(holder.image).load(option.preview_url).into(holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        Holder(LinearLayout itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
