package app.background;

import android.graphics.Point;

/** Told a widget background's size (x = width, y = height) once it is known; null when it could not be read. */
public interface PointConsumer {
    void accept(Point size);
}
