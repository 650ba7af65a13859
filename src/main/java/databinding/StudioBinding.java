package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Base of the studio module's bindings in their plainest form (see PlainBinding). dirtyFlags is the
 * field that the studio module's mapper sets on a new binding before it calls invalidateAll.
 */
public abstract class StudioBinding extends PlainBinding {
    public long dirtyFlags;

    protected StudioBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
