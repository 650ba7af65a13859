/*
 * Finds the unlock-feature TextView under the given view and otherwise does no binding work, with
 * no variables and no observed fields.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of an included prime offer line: its one TextView, R.id.prime_sub_unlock_feature. */
public class ActivityPrimeSubSectionUnlockFeatureBindingImpl extends ActivityPrimeSubSectionUnlockFeatureBinding {
    public ActivityPrimeSubSectionUnlockFeatureBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Zero local fields leaves nothing to observe; if neither the root nor a descendant has
        // this id, findViewById returns null and the field holds null.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.prime_sub_unlock_feature));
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
