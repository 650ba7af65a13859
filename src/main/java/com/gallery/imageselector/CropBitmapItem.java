package com.gallery.imageselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen in the image selector that is to be cropped: its path and uri, the path the
 * crop is written to, and whether it has been cropped.
 */
public class CropBitmapItem implements Parcelable {
    public static final Parcelable.Creator<CropBitmapItem> CREATOR = new Parcelable.Creator<CropBitmapItem>() {
        @Override
        public CropBitmapItem createFromParcel(Parcel parcel) {
            CropBitmapItem item = new CropBitmapItem();
            item.path = parcel.readString();
            item.cropPath = parcel.readString();
            item.cropped = parcel.readByte() != 0;
            item.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
            return item;
        }

        @Override
        public CropBitmapItem[] newArray(int size) {
            return new CropBitmapItem[size];
        }
    };

    public String path;
    public String cropPath;
    public boolean cropped;
    public Uri uri;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order that app.decorator.ParcelCreator (kind 12) reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        parcel.writeString(cropPath);
        parcel.writeByte((byte) (cropped ? 1 : 0));
        parcel.writeParcelable(uri, flags);
    }
}
