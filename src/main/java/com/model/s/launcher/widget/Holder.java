package com.model.s.launcher.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.databinding.WidgetThemesItemLayoutBinding;

/** Holds one tile of the widget-style sheet and its binding. */
public final class Holder extends RecyclerView.ViewHolder {
    public final WidgetThemesItemLayoutBinding itemBinding;

    public Holder(WidgetThemesItemLayoutBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }
}
