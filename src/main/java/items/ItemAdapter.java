package items;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a checkable list, whose rows (ItemHolder) are refreshed when their item is toggled. */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
}
