package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen icon decoration: its name, which of its images (index, -1 for none), and its size and
 * offset on the icon. primeTag marks an option that needs the paid version.
 */
public class IconDecOption implements Parcelable {
    public String decTitle;
    public IconMarkBean iconMarkBean;
    public float decScale;
    public float offsetX;
    public float offsetY;
    public int index = -1;
    public boolean primeTag;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconDecOption(IconDecOption other) {
        decTitle = other.decTitle;
        iconMarkBean = other.iconMarkBean;
        decScale = other.decScale;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        index = other.index;
        primeTag = other.primeTag;
    }

    public IconDecOption(Parcel parcel) {
        decTitle = parcel.readString();
        iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
        decScale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
        index = parcel.readInt();
        primeTag = parcel.readInt() != 0;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(decTitle);
        parcel.writeParcelable(iconMarkBean, flags);
        parcel.writeFloat(decScale);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
        parcel.writeInt(index);
        parcel.writeInt(primeTag ? 1 : 0);
    }
}
