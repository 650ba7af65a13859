/*
 * Holds one preview page view for PreviewAdapter; onCreateViewHolder assigns binding after
 * construction, and onBindViewHolder uses it to reach the page's two icon rows.
 */
package app.decorator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconDecLayoutItemBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public IconDecLayoutItemBinding binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
