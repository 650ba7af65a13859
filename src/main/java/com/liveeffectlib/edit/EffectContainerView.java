package com.liveeffectlib.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/**
 * The wallpaper editor's effect panel: one LiveEffectContainerView per page (each tagged with its page
 * index), the page shown now, and the effect chosen on each page.
 */
public class EffectContainerView extends FrameLayout {
    public final ArrayList<LiveEffectContainerView> containerViews = new ArrayList<>();
    public final SparseArray<LiveEffectItem> selectedItems = new SparseArray<>();
    public int currentPage;

    public EffectContainerView(Context context) {
        this(context, null);
    }

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes item the chosen effect of page. */
    public void setEffectItem(LiveEffectItem item, int page) {
        selectedItems.put(page, item);
    }
}
