package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlainBinding;

/** Binding of layout/theme_select_layout, the guide's theme choice: the list of themes and the go-on button. */
public abstract class ThemeSelectLayoutBinding extends PlainBinding {
    public final RecyclerView selectRv;
    public final View themeSelectGoto;

    protected ThemeSelectLayoutBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView selectRv, View themeSelectGoto) {
        super(bindingComponent, root);
        this.selectRv = selectRv;
        this.themeSelectGoto = themeSelectGoto;
    }
}
