/*
 * Binds the icon studio's pack list screen: a back button, an add button and the list, all under a
 * ConstraintLayout root. Both inflate methods build the layout and hand the root to bind. bind
 * finds the three views by id, casts the root and creates the binding with a null component.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** Binding of layout/lib_home_activity_layout (the icon studio's pack list), in its plainest form. */
public class LibHomeActivityLayoutBinding extends StudioBinding {
    /**
     * Maps the three view ids to 1, 2 and 3; the root has no entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.add_button, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull public final Button addButton;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final Button backButton;
    @NonNull public final RecyclerView recyclerView;

    public LibHomeActivityLayoutBinding(@Nullable DataBindingComponent component, View root, Button addButton,
                                        ConstraintLayout rootLayout, Button backButton, RecyclerView recyclerView) {
        super(component, root);
        this.addButton = addButton;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LibHomeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Does the same as inflate(inflater, null, false): no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibHomeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return bind(inflateRoot(inflater, R.layout.lib_home_activity_layout, parent, attach));
    }

    @NonNull
    public static LibHomeActivityLayoutBinding bind(@NonNull View root) {
        // rootLayout is the same object as the root given to the base class. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new LibHomeActivityLayoutBinding(null, root, root.findViewById(R.id.add_button), (ConstraintLayout) root,
                root.findViewById(R.id.back_button), root.findViewById(R.id.recycler_view));
    }

    /** The list of icon packs, under the name the pack-list callback reads. */
    @NonNull
    public RecyclerView getIconList() {
        return recyclerView;
    }

    /** The screen's content under the top buttons (the pack list), whose vertical bias the pack-list callback sets. */
    @NonNull
    public View getContentView() {
        // Returns the same RecyclerView as getIconList, so anything set through one name shows
        // through the other.
        return recyclerView;
    }
}
