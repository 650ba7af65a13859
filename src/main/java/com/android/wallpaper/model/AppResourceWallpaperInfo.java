/*
 * Wallpaper info identified by a resource name, id and type id, passed between components as a
 * Parcel. All three fields take part in equality and hashing, and they are written after the base
 * class's color data.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.decorator.IconOptionParcelCreator;

import com.model.s.launcher.PathUtils;

public class AppResourceWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator<AppResourceWallpaperInfo> CREATOR = new IconOptionParcelCreator(21);
    public int resourceId;
    public int resourceTypeId;
    public String resourceName;

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be of this class
        // with an equal name, id and type id.
        if (obj != this) {
            return (obj instanceof AppResourceWallpaperInfo) && this.resourceName.equals(((AppResourceWallpaperInfo) obj).resourceName) && this.resourceId == ((AppResourceWallpaperInfo) obj).resourceId && this.resourceTypeId == ((AppResourceWallpaperInfo) obj).resourceTypeId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // resourceId is added to the combined name hash, and the sum is scaled by 31 before
        // resourceTypeId is added. This way every field that equals compares also feeds the hash.
        return ((PathUtils.combineHash(527, 31, this.resourceName) + this.resourceId) * 31) + this.resourceTypeId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Base fields go first, then name, id and type id. A reader has to take them in that same
        // order.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.resourceName);
        parcel.writeInt(this.resourceId);
        parcel.writeInt(this.resourceTypeId);
    }

    public AppResourceWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
