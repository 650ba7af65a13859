package app.task;

import java.util.ArrayList;

/** The one list of listeners told when the wallpaper changes; created under LOCK. */
public class WallpaperChangeNotifier {
    public static final Object LOCK = new Object();
    public static WallpaperChangeNotifier instance;

    public ArrayList<Object> listeners;
}
