package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page of the colour section's pager: the grid of colour options. */
public final class ColorSectionViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView pageContainer;

    public ColorSectionViewHolder(View itemView) {
        super(itemView);
    }

    /** The page marks under the page. */
    public com.android.wallpaper.widget.PageIndicator pageIndicator;
}
