/*
 * RecyclerView holder for a frame item; its binding field starts null until something assigns it.
 */
package app.landetia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FrameItemBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public FrameItemBinding photoView;
    public PhotoViewHolder(View v) {
        super(v);
    }
}
