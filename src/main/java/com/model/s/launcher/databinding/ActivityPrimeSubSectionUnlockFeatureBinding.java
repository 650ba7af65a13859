/*
 * Holds the TextView of the unlock-feature offer line for its Impl subclass, which supplies the
 * looked-up view.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_prime_sub_section_unlock_feature, in the plainest form of the generated class. */
public abstract class ActivityPrimeSubSectionUnlockFeatureBinding extends ViewDataBinding {
    public final TextView primeSubUnlockFeature;

    protected ActivityPrimeSubSectionUnlockFeatureBinding(Object bindingComponent, View root, int localFieldCount, TextView primeSubUnlockFeature) {
        super(bindingComponent, root, localFieldCount);
        // Assigned after super, as Java requires; the field is final, so it never changes
        // afterwards.
        this.primeSubUnlockFeature = primeSubUnlockFeature;
    }
}
