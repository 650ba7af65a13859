package com.liveeffectlib.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live-effect wallpaper: its name and label, the layer files it is drawn from, where it comes from
 * (local, or the download and preview URLs), its size, effect type and version, its category and dates,
 * whether it is new or for prime users, and the feed's sort order. Written to a Parcel in the order that
 * app.decorator.ParcelCreator (kind 13) reads it back.
 */
public class WallpaperItem implements Parcelable {

    public String name;
    public String label;
    public String previewPath;
    public boolean local;
    public String[] layerNames;
    public String[] layerPaths;
    public String resourcePath;
    public long fileSize;
    public int width;
    public int height;
    public int type;
    public int version;
    public String downloadUrl;
    public String previewUrl;
    public String category;
    public long createTime;
    public boolean isNew;
    public long updateTime;
    public boolean isPrime;

    /** Position in the feed: higher values sort first. */
    public int order;
    /** Thumbnail shown in the wallpaper lists. */
    public String thumbnailUrl;
    /** Local thumbnail file, set once the wallpaper is downloaded. */
    public String thumbnailPath;
    public boolean downloaded;

    public WallpaperItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(previewPath);
        dest.writeByte((byte) (local ? 1 : 0));
        dest.writeStringArray(layerNames);
        dest.writeStringArray(layerPaths);
        dest.writeString(resourcePath);
        dest.writeLong(fileSize);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type);
        dest.writeInt(version);
        dest.writeString(downloadUrl);
        dest.writeString(previewUrl);
        dest.writeString(category);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeLong(updateTime);
        dest.writeByte((byte) (isPrime ? 1 : 0));
    }
}
