package app.iconmask;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The icon-mask section's pager adapter: one page per rows*columns options (the last page holds
 * the rest), each page a grid of that page's options shown by an IconMaskAdapter.
 */
public final class PolygonShapePath extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconMaskSection owner;
    public final Context context;

    public PolygonShapePath(IconMaskSection section, Context context) {
        this.owner = section;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int perPage = owner.rows * owner.columns;
        return (owner.options.size() + perPage - 1) / perPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(parent.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // IconMaskAdapter sizes each cell to a quarter of the section's width, so a row holds 4.
        grid.setLayoutManager(new GridLayoutManager(parent.getContext(), owner.rows));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconMaskAdapter adapter = new IconMaskAdapter(owner, context, context.getResources().getDisplayMetrics());
        adapter.page = position;
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }
}
