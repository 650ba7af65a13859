package app.task;

import android.graphics.Point;
import android.view.Display;

/**
 * The screen size that a wallpaper is fitted to (the wallpaper picker's adapter keeps one): the
 * display's full size, system bars included, in its current orientation.
 */
public final class ScreenSizeHolder {
    public Point getScreenSize(Display display) {
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }
}
