package selection;

import androidx.recyclerview.widget.RecyclerView;

/** A list in which one row at a time is selected; selectedPosition is -1 until a row is chosen. */
public abstract class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition = -1;
    /** The sheet that shows this list. */
    public SelectionSheet sheet;
}
