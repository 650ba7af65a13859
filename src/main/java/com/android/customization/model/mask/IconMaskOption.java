package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen icon mask: the title shown, the drawable shown for it, the mask's drawable name ("none"
 * for no mask), and the icon's size and offset inside the mask.
 */
public class IconMaskOption implements Parcelable {
    public String title;
    public int drawableId;
    public String iconMaskName;
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }

    public IconMaskOption(Parcel parcel) {
        title = parcel.readString();
        drawableId = parcel.readInt();
        iconMaskName = parcel.readString();
        scale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeInt(drawableId);
        parcel.writeString(iconMaskName);
        parcel.writeFloat(scale);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
    }
}
