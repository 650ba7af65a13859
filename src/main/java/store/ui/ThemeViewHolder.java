/*
 * Holds an item view and a LatestItemBinding field, which stays null until a caller assigns it
 * after construction.
 */
package store.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LatestItemBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public LatestItemBinding data;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
