package app.callbacks;

/** Told which entry of an item's popup menu was chosen (the search results' send-to-desktop, app info, uninstall, locate). */
public interface MenuActionListener {
    void onMenuItemSelected(int itemId);
}
