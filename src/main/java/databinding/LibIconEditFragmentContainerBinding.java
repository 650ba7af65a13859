/*
 * Holds the single list of the icon edit fragment container. The mapper passes it in, and it is
 * kept in a final field.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_icon_edit_fragment_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibIconEditFragmentContainerBinding extends StudioBinding {
    /**
     * One entry: the list's view id maps to index 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_icon_edit_fragment_container_recycler_view1, 1);
    }

    @NonNull public final RecyclerView recyclerView1;

    /**
     * The root goes to the parent. The list is whatever view the mapper found for its id.
     */
    public LibIconEditFragmentContainerBinding(@Nullable DataBindingComponent component, View root, RecyclerView recyclerView1) {
        super(component, root);
        this.recyclerView1 = recyclerView1;
    }
}
