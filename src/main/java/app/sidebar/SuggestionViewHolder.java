package app.sidebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the suggestions card: the app's icon and label, set by SuggestionsAdapter. */
public class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
    }
}
