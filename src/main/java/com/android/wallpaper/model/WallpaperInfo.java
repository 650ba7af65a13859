/*
 * Base for wallpaper descriptions that travel as Parcels. Each one carries a ColorHolder.
 * writeToParcel writes the holder's color wrap and then its int color, and the Parcel constructor,
 * which subclasses call through super, reads them back in that same order.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wallpaper.picker.ColorHolder;

public abstract class WallpaperInfo implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * One cached thread pool is created when the class loads and shared by every instance and
     * subclass.
     */
    public static final ExecutorService executorService = Executors.newCachedThreadPool();

    public ColorHolder wallpaperData;

    /**
     * This constructor leaves wallpaperData null, so a subclass using it must set the holder
     * before writeToParcel runs.
     */
    public WallpaperInfo() {
    }

    public WallpaperInfo(Parcel parcel) {
        this.wallpaperData = new ColorHolder();
        new PriorityQueue<>();
        // Reads the parcelable first and the int second, matching writeToParcel. This replaces the
        // empty holder created just above.
        this.wallpaperData = new ColorHolder((WallpaperColorWrap) parcel.readParcelable(WallpaperColorWrap.class.getClassLoader()), Integer.valueOf(parcel.readInt()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ColorHolder colorHolder = this.wallpaperData;
        WallpaperColorWrap wallpaperColorWrap = colorHolder.colorWrap;
        int color = colorHolder.color;
        parcel.writeParcelable(wallpaperColorWrap, flags);
        parcel.writeInt(color);
    }
}
