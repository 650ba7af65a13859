package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/download_progress_content_dialog, in the plainest form of the generated class: no view of it is bound by name. */
public class DownloadProgressContentDialogBindingImpl extends PlainBinding {
    public DownloadProgressContentDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
