package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a checkable list; tapping it toggles its item and refreshes the row. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
