package store.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the store's theme lists whose contents a coroutine loads: when the load finishes,
 * ThemeNotifyCoroutine tells the list to rebind.
 */
public abstract class ThemeHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
