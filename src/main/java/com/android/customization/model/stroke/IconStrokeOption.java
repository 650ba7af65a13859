package com.android.customization.model.stroke;

import android.os.Parcel;
import android.os.Parcelable;

/** The outline drawn around shaped icons: its colour and width. Stored as JSON (Gson). */
public class IconStrokeOption implements Parcelable {
    public int color;
    public float width;

    public IconStrokeOption() {
    }

    public IconStrokeOption(Parcel parcel) {
        color = parcel.readInt();
        width = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(color);
        parcel.writeFloat(width);
    }
}
