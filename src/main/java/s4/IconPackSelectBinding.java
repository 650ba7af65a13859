package s4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import databinding.StudioBinding;

/**
 * The icon-pack picker dialog's binding (layout/lib_iconpack_select_layout) under the name the
 * dialog reads: the list of packs. The binding that the studio module's mapper builds for that
 * layout is this one once it extends it.
 */
public abstract class IconPackSelectBinding extends StudioBinding {
    public final RecyclerView recyclerView;

    protected IconPackSelectBinding(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(component, root);
        this.recyclerView = recyclerView;
    }
}
