package e7;

import java.util.ArrayList;

/** Hears a wallpaper feed's loads: the new wallpapers and batches, changes to them, and a reset. */
public interface FeedCallback {
    void updateFeed(ArrayList<Object> newWallpapers, ArrayList<Object> newBatches);

    void onItemsChanged(ArrayList<Object> newWallpapers, ArrayList<Object> newBatches);

    void onReset();
}
