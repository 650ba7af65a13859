package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_prime_sub_section_removead, in the plainest form of the generated class. */
public abstract class ActivityPrimeSubSectionRemoveadBinding extends ViewDataBinding {
    public final TextView primeSubRemoveAd;

    protected ActivityPrimeSubSectionRemoveadBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubRemoveAd) {
        super(bindingComponent, root, localFieldCount);
        this.primeSubRemoveAd = primeSubRemoveAd;
    }
}
