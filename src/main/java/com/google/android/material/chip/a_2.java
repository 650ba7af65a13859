package com.google.android.material.chip;

import android.widget.CompoundButton;

import com.welrovan.editlib.EditInfoActivity;

/** Kind 1: the icon editor's reset box shows the app's own icon while it is checked. */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        EditInfoActivity activity = (EditInfoActivity) target;
        activity.isReset = checked;
        activity.iconView.setImageBitmap(checked ? activity.originalImage : activity.imagePreview);
    }
}
