package effect;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/**
 * The effects of one page of the wallpaper editor's effect panel (LiveEffectContainerView): one
 * row per effect, by name; the row of selectedName, the effect chosen on that page, is shown
 * selected.
 */
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<LiveEffectItem> items = new ArrayList<>();
    public String selectedName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = items.get(position).getName();
        TextView view = (TextView) holder.itemView;
        view.setText(name);
        view.setSelected(name != null && name.equals(selectedName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
