package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that this module's mapper builds for layout/prime_guide_dialog_layout, in its plainest form: it binds no variable. */
public final class PrimeGuideDialogLayoutBindingImpl extends PrimeGuideDialogLayoutBinding {
    public PrimeGuideDialogLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(R.id.get_vip), root.findViewById(R.id.watch_button),
                root.findViewById(R.id.watch_button_got), root.findViewById(R.id.watch_video_count));
        setRootTag(root);
    }
}
