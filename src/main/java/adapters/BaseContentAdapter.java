package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are built in two steps: onCreateContentView makes the row's view and
 * onCompatCreateViewHolder wraps it in its holder.
 */
public abstract class BaseContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract View onCreateContentView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCompatCreateViewHolder(View contentView);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent));
    }
}
