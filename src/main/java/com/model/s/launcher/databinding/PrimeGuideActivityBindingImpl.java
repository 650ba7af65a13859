package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/**
 * The binding that this module's mapper builds for layout/prime_guide_activity, in its plainest
 * form: it binds no variable; the included offer gets its own binding.
 */
public final class PrimeGuideActivityBindingImpl extends PrimeGuideActivityBinding {
    public PrimeGuideActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                new PrimeGuideDialogLayoutBindingImpl(root.findViewById(R.id.prime_guide_container), bindingComponent),
                root.findViewById(R.id.webview));
        setRootTag(root);
    }
}
