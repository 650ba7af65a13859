package com.liveeffectlib.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The live-wallpaper store's category page: a two-column grid of the categories its adapter holds. */
public class CategoryRecycleView extends RecyclerView {
    public CategoryRecycleView(Context context) {
        this(context, null);
    }

    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
    }
}
