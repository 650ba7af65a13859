package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/activity_setting_choose, in the plainest form of the generated class: no view of it is bound by name. */
public class ActivitySettingChooseBindingImpl extends PlainBinding {
    public ActivitySettingChooseBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
