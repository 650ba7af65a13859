package com.android.customization.model.color;

import androidx.lifecycle.Observer;

import wallpaper.picker.HomePreviewSection;

/**
 * Observes a picker section's state. Kind 1: the home preview draws the workspace again when the
 * colour or icon state changes (a new colour or icon choice was applied).
 */
public final class DialogLauncher implements Observer<Object> {
    public final Object target;
    public final int kind;

    public DialogLauncher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            HomePreviewSection section = (HomePreviewSection) target;
            if (section.workspaceRenderer != null) {
                section.workspaceRenderer.refresh(true);
            }
        }
    }
}
