package store.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemePreItemBinding;

/** One page of a theme's preview pictures. */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    /** Set by onCreateViewHolder right after construction and null until then. */
    public ThemePreItemBinding binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
