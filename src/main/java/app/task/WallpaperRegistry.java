/*
 * Holds a shared item list, a static singleton slot and a lock object.
 */
package app.task;

import java.util.ArrayList;

public final class WallpaperRegistry {

    public ArrayList items;

    public static WallpaperRegistry instance;
    public static final Object lock = new Object();

    public WallpaperRegistry() {
    }
}
