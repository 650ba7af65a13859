package com.model.s.launcher.folder;

import androidx.recyclerview.widget.RecyclerView;

/** A page of the backgrounds pager: one list of backgrounds. */
public class PagerHolder extends RecyclerView.ViewHolder {
    public final RecyclerView rv;

    public PagerHolder(RecyclerView rv) {
        super(rv);
        this.rv = rv;
    }
}
