package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trending search word of the search screen: its title, the link it opens and its icon, where it
 * comes from (type, source, the app package), a description, a tag and extra data. Written to a Parcel
 * in the order that app.decorator.IconOptionParcelCreator (kind 19) reads it back.
 */
public class HotWordInfo implements Parcelable {
    public String title;
    public String url;
    public String iconUrl;
    public String type;
    public String source;
    public String packageName;
    public String description;
    public String tag;
    public String extra;

    public HotWordInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(packageName);
        dest.writeString(description);
        dest.writeString(tag);
        dest.writeString(extra);
    }
}
