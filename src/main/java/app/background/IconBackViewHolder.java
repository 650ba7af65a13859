/*
 * Row holder for IconBackAdapter; onCreateViewHolder fills binding right after construction.
 */
package app.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.IconBackItemBinding;

public final class IconBackViewHolder extends RecyclerView.ViewHolder {
    public IconBackItemBinding binding;

    public IconBackViewHolder(View v) {
        super(v);
    }
}
