package consumers;

import android.graphics.Point;

/** Given a size (x = width, y = height) measured on a background thread. */
public interface PointConsumer {
    void accept(Point point);
}
