package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list shown by an adapter: the full source list and the items currently shown (the same list
 * unless filtered), with the adapter to tell of changes.
 */
public class ListAdapterHolder {
    public ArrayList sourceItems = new ArrayList();
    public ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;
}
