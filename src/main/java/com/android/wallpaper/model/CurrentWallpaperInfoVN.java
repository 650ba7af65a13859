/*
 * Wallpaper info carrying a string list, title, subtitle, flags and a width and height, all
 * written to a Parcel after the base color data.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.decorator.ParcelCreator;

import java.util.ArrayList;

public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Parcelable.Creator<CurrentWallpaperInfoVN> CREATOR = new ParcelCreator(20);
    public ArrayList stringList;
    public String title;
    public String subtitle;
    public int flags;
    public int widthValue;
    public int heightValue;

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // The order is fixed: base data, string list, flags, title, subtitle, width, height. Flags
        // come before the two strings, so a reader must follow exactly this sequence.
        super.writeToParcel(parcel, parcelFlags);
        parcel.writeStringList(this.stringList);
        parcel.writeInt(this.flags);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.widthValue);
        parcel.writeInt(this.heightValue);
    }

    public CurrentWallpaperInfoVN(Parcel parcel) {
        super(parcel);
    }
}
