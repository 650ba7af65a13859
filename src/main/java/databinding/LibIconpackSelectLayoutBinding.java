/*
 * Binds the icon-pack selection list. The parent class receives the same RecyclerView that this
 * class also keeps as recyclerView2.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_iconpack_select_layout that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibIconpackSelectLayoutBinding extends s4.IconPackSelectBinding {
    /**
     * Maps the list's view id to index 2; no other view has an entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_iconpack_select_layout_recycler_view2, 2);
    }

    @NonNull public final RecyclerView recyclerView2;

    public LibIconpackSelectLayoutBinding(@Nullable DataBindingComponent component, View root, RecyclerView recyclerView2) {
        super(component, root, recyclerView2);
        this.recyclerView2 = recyclerView2;
    }
}
