package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/** One icon shape offered in the picker: its title and the shape key stored for the choice. */
public class IconShapeOption implements Parcelable {
    public String title;
    public String shapeKey;

    public IconShapeOption(String title, String shapeKey) {
        this.title = title;
        this.shapeKey = shapeKey;
    }

    public IconShapeOption(Parcel parcel) {
        title = parcel.readString();
        shapeKey = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(shapeKey);
    }
}
