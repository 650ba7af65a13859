package com.gallery.imageselector.entry;

import android.net.Uri;

/**
 * A picture of the device's gallery as the image selector lists it: its file path, date taken,
 * display name, media id and content uri (uri may be null for a picture known only by path).
 */
public class Image {
    public String path;
    public long time;
    public String name;
    public long id;
    public Uri uri;

    public Image() {
    }

    public Image(String path, long time, String name, long id, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.id = id;
        this.uri = uri;
    }
}
