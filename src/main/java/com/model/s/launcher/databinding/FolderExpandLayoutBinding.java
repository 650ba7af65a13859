package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Binding of layout/folder_expand_layout, the expanded folder: its card, the background picture
 * with its four corner pieces, and the scroll box that holds the icon list.
 */
public abstract class FolderExpandLayoutBinding extends PlainBinding {
    public final CardView expandFolderCardView;
    public final View expandFolderBg;
    public final ImageView expandFolderBgLt;
    public final ImageView expandFolderBgLb;
    public final ImageView expandFolderBgRt;
    public final ImageView expandFolderBgRb;
    public final View rvParentScroll;

    protected FolderExpandLayoutBinding(DataBindingComponent bindingComponent, View root,
            CardView expandFolderCardView, View expandFolderBg, ImageView expandFolderBgLt,
            ImageView expandFolderBgLb, ImageView expandFolderBgRt, ImageView expandFolderBgRb,
            View rvParentScroll) {
        super(bindingComponent, root);
        this.expandFolderCardView = expandFolderCardView;
        this.expandFolderBg = expandFolderBg;
        this.expandFolderBgLt = expandFolderBgLt;
        this.expandFolderBgLb = expandFolderBgLb;
        this.expandFolderBgRt = expandFolderBgRt;
        this.expandFolderBgRb = expandFolderBgRb;
        this.rvParentScroll = rvParentScroll;
    }

    /** The binding of an inflated expanded folder, whose root is the given view. */
    public static FolderExpandLayoutBinding bind(View view) {
        return new FolderExpandLayoutBindingImpl(view, null);
    }
}
