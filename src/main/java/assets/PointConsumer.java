package assets;

import android.graphics.Point;

/** Told an asset's raw size once decoded (x = width, y = height), or null when it could not be read. */
public interface PointConsumer {
    void onDimensionsDecoded(Point dimensions);
}
