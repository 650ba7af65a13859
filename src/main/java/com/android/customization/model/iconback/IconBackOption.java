package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;

/**
 * A chosen icon back: its name, which of its images (index, -1 for none), its size and offset on
 * the icon, and how far the icon is scaled inside it. primeTag marks an option that needs the paid
 * version.
 */
public class IconBackOption implements Parcelable {
    public String backTitle;
    public IconMarkBean iconMarkBean;
    public float scale;
    public float offsetX;
    public float offsetY;
    public float maskScale = 1.0f;
    public int index = -1;
    public boolean primeTag;

    public IconBackOption(String backTitle, IconMarkBean iconMarkBean) {
        this.backTitle = backTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconBackOption(IconBackOption other) {
        backTitle = other.backTitle;
        iconMarkBean = other.iconMarkBean;
        scale = other.scale;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        maskScale = other.maskScale;
        index = other.index;
        primeTag = other.primeTag;
    }

    public IconBackOption(Parcel parcel) {
        backTitle = parcel.readString();
        iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
        scale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
        maskScale = parcel.readFloat();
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
        parcel.writeString(backTitle);
        parcel.writeParcelable(iconMarkBean, flags);
        parcel.writeFloat(scale);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
        parcel.writeFloat(maskScale);
        parcel.writeInt(index);
        parcel.writeInt(primeTag ? 1 : 0);
    }
}
