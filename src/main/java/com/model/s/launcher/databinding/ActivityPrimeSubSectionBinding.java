/*
 * Declares the public fields of the prime offer screen: a close ImageView and one nested binding
 * per offer line. The Impl subclass does the view lookups and hands the results to the
 * constructor, which sets each field once.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_prime_sub_section, in the plainest form of the generated class. */
public abstract class ActivityPrimeSubSectionBinding extends ViewDataBinding {
    public final ImageView close;
    /**
     * These are nested bindings rather than views, so each line's TextView is reached as
     * primeSubAll.primeSubAll.
     */
    public final ActivityPrimeSubSectionAllBinding primeSubAll;
    public final ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd;
    public final ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature;
    public final ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme;

    protected ActivityPrimeSubSectionBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView close, ActivityPrimeSubSectionAllBinding primeSubAll,
            ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd,
            ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature,
            ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme) {
        // The parent ViewDataBinding gets the component, root and field count; the final fields
        // here can only be assigned after that call returns.
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.primeSubAll = primeSubAll;
        this.primeSubRemoveAd = primeSubRemoveAd;
        this.primeSubUnlockFeature = primeSubUnlockFeature;
        this.primeSubUnlockTheme = primeSubUnlockTheme;
    }
}
