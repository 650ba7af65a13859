package app.ticker;

/** Told which item of an app's long-press menu was clicked, by its index. */
public interface MenuItemListener {
    void onMenuItemClick(int item);
}
