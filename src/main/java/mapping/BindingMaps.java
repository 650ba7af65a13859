package mapping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Gives the module mappers the data-binding library's view lookup of an inflated layout (which the
 * library keeps for bindings only): the views tagged "binding_N" and those whose ids are keys of
 * viewsWithIds, at their slots.
 */
public abstract class BindingMaps extends ViewDataBinding {
    private BindingMaps() {
        super((Object) null, null, 0);
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                       Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, (IncludedLayouts) includes, viewsWithIds);
    }
}
