package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the search home page's site list; its position indexes the site list. */
public class SearchItemHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public SearchItemHolder(View itemView) {
        super(itemView);
        this.title = itemView instanceof TextView ? (TextView) itemView : null;
    }
}
