package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

import app.decorator.ParcelCreator;

/**
 * The shadow drawn under icons: colour, blur radius and offset. It is stored as JSON (read back
 * with Gson) and handed between screens as a Parcelable.
 */
public class IconShadowOption implements Parcelable {
    public int color;
    public float radius;
    public float dx;
    public float dy;

    public IconShadowOption() {
    }

    public IconShadowOption(Parcel parcel) {
        color = parcel.readInt();
        radius = parcel.readFloat();
        dx = parcel.readFloat();
        dy = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(color);
        parcel.writeFloat(radius);
        parcel.writeFloat(dx);
        parcel.writeFloat(dy);
    }

    public static final Parcelable.Creator<IconShadowOption> CREATOR = new ParcelCreator(10);
}
