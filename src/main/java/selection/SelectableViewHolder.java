package selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a SelectableAdapter; the chosen row's view is marked selected. */
public class SelectableViewHolder extends RecyclerView.ViewHolder {
    public SelectableViewHolder(View itemView) {
        super(itemView);
    }
}
