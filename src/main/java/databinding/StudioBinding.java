package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * Inflates the layout without attaching it and then adds it to parent when attach is set, so
     * the view returned is always the layout's own root, never the parent.
     */
    protected static View inflateRoot(LayoutInflater inflater, int layout, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(layout, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return root;
    }
}
