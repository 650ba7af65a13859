package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a chosen icon decoration and a chosen icon back share: the images (iconMarkBean), which of
 * them is used (index, -1 for none), the offset on the icon, and primeTag for an option that needs
 * the paid version.
 */
public abstract class IconMarkOption implements Parcelable, app.customization.CustomizationOption {
    public IconMarkBean iconMarkBean;
    public float offsetX;
    public float offsetY;
    public int index = -1;
    public boolean primeTag;

    protected IconMarkOption(IconMarkBean iconMarkBean) {
        this.iconMarkBean = iconMarkBean;
    }

    protected IconMarkOption(IconMarkOption other) {
        iconMarkBean = other.iconMarkBean;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        index = other.index;
        primeTag = other.primeTag;
    }

    protected IconMarkOption(Parcel parcel) {
        iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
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

    /** Writes the shared part, in the order the Parcel constructor reads it; subclasses write theirs after it. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(iconMarkBean, flags);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
        parcel.writeInt(index);
        parcel.writeInt(primeTag ? 1 : 0);
    }
}
