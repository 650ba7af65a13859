package app.task2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the clock theme list; its item view holds the clock preview of the bound theme. */
public final class ClockViewHolder extends RecyclerView.ViewHolder {
    public ClockViewHolder(View itemView) {
        super(itemView);
    }
}
