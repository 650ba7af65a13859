package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_prime_sub_section_all, in the plainest form of the generated class. */
public abstract class ActivityPrimeSubSectionAllBinding extends ViewDataBinding {
    public final TextView primeSubAll;

    protected ActivityPrimeSubSectionAllBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubAll) {
        super(bindingComponent, root, localFieldCount);
        this.primeSubAll = primeSubAll;
    }
}
