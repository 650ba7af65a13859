package app.task;

import java.util.Optional;

/**
 * A wallpaper preview whose screen orientation is asked for once its activity can take it:
 * pendingOrientation holds the orientation still to request (an ActivityInfo.SCREEN_ORIENTATION_*
 * value), and is emptied once ActionConsumer kind 0 has applied it.
 */
public class WallpaperTarget {
    public Optional<Integer> pendingOrientation = Optional.empty();
}
