/*
 * Builds the offer screen binding by looking up the close button and the four include roots under
 * the given root, then handing each include root to its own line binding. Like those line
 * bindings, it binds no variables: the hooks below do nothing and report nothing pending.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/**
 * Binding of layout/activity_prime_sub_section: the close button and the four included offer lines
 * (all, remove ads, unlock features, unlock themes), each bound by its own binding.
 */
public class ActivityPrimeSubSectionBindingImpl extends ActivityPrimeSubSectionBinding {
    public ActivityPrimeSubSectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Each of the four include ids must resolve under root, since every line binding calls
        // findViewById on the view it receives; bindingComponent is passed down unchanged.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.close),
                new ActivityPrimeSubSectionAllBindingImpl(root.findViewById(R.id.prime_sub_all), bindingComponent),
                new ActivityPrimeSubSectionRemoveadBindingImpl(root.findViewById(R.id.prime_sub_remove_ad), bindingComponent),
                new ActivityPrimeSubSectionUnlockFeatureBindingImpl(root.findViewById(R.id.prime_sub_unlock_feature), bindingComponent),
                new ActivityPrimeSubSectionUnlockThemeBindingImpl(root.findViewById(R.id.prime_sub_unlock_theme), bindingComponent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
