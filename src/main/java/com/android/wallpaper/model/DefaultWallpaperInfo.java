/*
 * Wallpaper info with no fields of its own: it parcels only the base color data and is rebuilt
 * through its static creator.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.decorator.IconOptionParcelCreator;

public class DefaultWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator<DefaultWallpaperInfo> CREATOR = new IconOptionParcelCreator(22);

    public DefaultWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
