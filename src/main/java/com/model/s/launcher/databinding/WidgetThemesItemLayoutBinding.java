package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

import com.model.s10.launcher.R;

/** Binding of layout/widget_themes_item_layout, one tile of the widget-style sheet: the preview and the check mark of the style in use. */
public abstract class WidgetThemesItemLayoutBinding extends PlainBinding {
    public final ImageView iv;
    public final View selected;

    protected WidgetThemesItemLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView iv, View selected) {
        super(bindingComponent, root);
        this.iv = iv;
        this.selected = selected;
    }

    /** Inflates a tile with no parent. */
    public static WidgetThemesItemLayoutBinding inflate(LayoutInflater inflater) {
        return new WidgetThemesItemLayoutBindingImpl(inflater.inflate(R.layout.widget_themes_item_layout, null, false), null);
    }
}
