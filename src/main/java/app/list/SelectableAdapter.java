package app.list;

import androidx.recyclerview.widget.RecyclerView;

/** The list of the layer sheet, whose rows can be selected and moved; a move redraws every row. */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
