package com.model.s.launcher.folder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the super-folder settings list; the settings adapter casts every holder it binds to this. */
public class ConfigHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ConfigHolder(View view) {
        super(view);
        this.view = view;
    }
}
