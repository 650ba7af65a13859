package app.background;

import android.graphics.Point;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background image of a widget. Its size is read off the main thread, on the shared executor,
 * and handed to a PointConsumer.
 */
public abstract class WidgetBackground {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /** The image's size (x = width, y = height), or null when it is not loaded. */
    public abstract Point getSize();
}
