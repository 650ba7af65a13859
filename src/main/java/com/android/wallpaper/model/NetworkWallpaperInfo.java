/*
 * Wallpaper info for an image at a Uri. Its asset is built lazily from that Uri and kept for later
 * calls.
 */
package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.decorator.IconOptionParcelCreator;

import java.util.PriorityQueue;

import assets.Asset;
import assets.ImageWidgetBackground;

import wallpaper.picker.ColorHolder;

public class NetworkWallpaperInfo extends ImageWallpaperInfo {
    public static final Parcelable.Creator<NetworkWallpaperInfo> CREATOR = new IconOptionParcelCreator(23);

    public NetworkWallpaperInfo(Uri uri) {
        // This constructor creates the color holder itself, because in the base class only the
        // Parcel constructor does so.
        this.wallpaperData = new ColorHolder();
        new PriorityQueue<>();
        this.uri = uri;
    }

    @Override
    public final Asset getAsset(Context context) {
        // The asset is built on the first call using that call's context. Later calls return the
        // same asset, whatever context they pass.
        if (this.asset == null) {
            this.asset = new ImageWidgetBackground(context, this.uri);
        }
        return this.asset;
    }

    public NetworkWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
