package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.decorator.ParcelCreator;

import java.util.ArrayList;

import assets.Asset;
import assets.UriAsset;
import java.util.List;

/** A wallpaper made from a picture: its address, its asset, and the lines that credit it (its title). */
public class ImageWallpaperInfo extends WallpaperInfo {
    public Uri uri;
    public Asset asset;

    public static final Parcelable.Creator<ImageWallpaperInfo> CREATOR = new ParcelCreator(21);

    public ImageWallpaperInfo() {
    }

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public ImageWallpaperInfo(Parcel parcel) {
        super(parcel);
        String uriString = parcel.readString();
        this.uri = uriString == null ? null : Uri.parse(uriString);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(uri == null ? null : uri.toString());
    }

    /** The picture as an asset, made on the first call and kept. */
    public Asset getAsset(Context context) {
        if (asset == null) {
            asset = new UriAsset(context, uri);
        }
        return asset;
    }

    /** The attribution lines: the picture's name, when the address has one. */
    public List<String> b(Context context) {
        ArrayList<String> lines = new ArrayList<>();
        String name = uri == null ? null : uri.getLastPathSegment();
        if (name != null && !name.isEmpty()) {
            lines.add(name);
        }
        return lines;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageWallpaperInfo && o.getClass() == getClass()
                && String.valueOf(uri).equals(String.valueOf(((ImageWallpaperInfo) o).uri));
    }

    @Override
    public int hashCode() {
        return String.valueOf(uri).hashCode();
    }
}
