package list;

import androidx.recyclerview.widget.RecyclerView;

/** A list of colour options on screen: its adapter and the option shown as chosen. */
public class ListAdapterHolder {
    public RecyclerView.Adapter adapter;
    public Object option;
}
