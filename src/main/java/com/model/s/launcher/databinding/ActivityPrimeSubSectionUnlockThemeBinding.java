package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_prime_sub_section_unlock_theme, in the plainest form of the generated class. */
public abstract class ActivityPrimeSubSectionUnlockThemeBinding extends ViewDataBinding {
    public final TextView primeSubUnlockTheme;

    protected ActivityPrimeSubSectionUnlockThemeBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubUnlockTheme) {
        super(bindingComponent, root, localFieldCount);
        this.primeSubUnlockTheme = primeSubUnlockTheme;
    }
}
